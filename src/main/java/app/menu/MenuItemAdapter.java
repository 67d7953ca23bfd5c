/*
 * Base list adapter for menu entries. It serves items from its own list and uses each position as
 * its id. When the list view has an item click listener, it attaches a position click listener to
 * every view it is given. Subclasses create the views and handle selection, since selectPosition
 * does nothing here.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.listeners.PositionClickListener;

/**
 * Adapter class for menu list entries.
 *
 * @see PowerMenu
 *
 */
public class MenuItemAdapter extends BaseAdapter {

    public final ArrayList items = new ArrayList();
    public final ListView listView;

    public MenuItemAdapter(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AdapterView adapterView = this.listView;
        // A null view is returned unchanged, so a subclass must create the row before calling
        // this.
        if (view != null && adapterView != null && adapterView.getOnItemClickListener() != null) {
            view.setOnClickListener(new PositionClickListener(this, position, 3));
        }
        return view;
    }

    /**
     * Left empty so plain adapters ignore selection requests, while subclasses may override it.
     */
    public void selectPosition(int position) {
    }
}
