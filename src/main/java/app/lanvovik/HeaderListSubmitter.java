package app.lanvovik;

/**
 * Posted by BaseFileListAdapter.submitFiltered: hands the rows with headers to the list differ on the UI
 * thread.
 */
public final class HeaderListSubmitter implements Runnable {
    public final BaseFileListAdapter adapter;

    public HeaderListSubmitter(BaseFileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // The header list is read when the task runs, not when it is posted, so the rows current
        // at that moment are submitted.
        adapter.submitList(adapter.getPhotoWithHeaderList());
    }
}
