package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.click.PhotoViewModel
import app.query.FileDataSource
import dao.JpDuplicatedDao

/**
 * Builds the Moments screen's view model (kind 1, the only kind asked for) from its two DAOs.
 */
class ViewModelFactory(
    private val fileDao: FileDataSource,
    private val duplicatedDao: JpDuplicatedDao,
    private val kind: Int
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: every request gets a PhotoViewModel, so asking for another class
     * fails with a ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PhotoViewModel(fileDao, duplicatedDao) as T
}
