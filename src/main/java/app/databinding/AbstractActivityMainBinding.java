/*
 * Holds the main screen's views as final fields assigned once in the constructor, plus the
 * activity variable that the layout's expressions read. setActivity stores the activity, then
 * calls notifyPropertyChanged with its BR id so registered listeners and bound expressions pick up
 * the new value on the next binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sybevel.alvatix.MainActivity;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * Base binding for activity_main: the drawer with the included app bar (app_bar_main), the album
 * list, the trash-can panel and the loading overlay; variable activity gets the root's bin click.
 */
public abstract class AbstractActivityMainBinding extends ViewDataBinding {

    /**
     * The binding of the included app bar layout; the toolbar's views are reached through it, not
     * as fields here.
     */
    public final MainToolbarBinding appBarMain;
    public final Button buttonEmptyTrashcan;
    public final DrawerLayout drawerLayout;
    public final ImageView imageviewTrashcan;
    public final ConstraintLayout layoutBanner;
    public final ExpandableRecyclerView mainRecyclerView;
    public final NavigationView navView;
    public final ConstraintLayout spinKit;
    public final TextView textviewTrashcanSize;

    public MainActivity activity;

    public AbstractActivityMainBinding(Object _bindingComponent, View _root, MainToolbarBinding appBarMain, Button buttonEmptyTrashcan, DrawerLayout drawerLayout, ImageView imageviewTrashcan, ConstraintLayout layoutBanner, ExpandableRecyclerView mainRecyclerView, NavigationView navView, ConstraintLayout spinKit, TextView textviewTrashcanSize) {
        // One local field slot is reserved; the layout has one included binding, appBarMain.
        super(_bindingComponent, _root, 1);
        this.appBarMain = appBarMain;
        this.buttonEmptyTrashcan = buttonEmptyTrashcan;
        this.drawerLayout = drawerLayout;
        this.imageviewTrashcan = imageviewTrashcan;
        this.layoutBanner = layoutBanner;
        this.mainRecyclerView = mainRecyclerView;
        this.navView = navView;
        this.spinKit = spinKit;
        this.textviewTrashcanSize = textviewTrashcanSize;
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
        // This runs after the field is set, so observers read the new activity.
        notifyPropertyChanged(databinding.BR.activity);
    }
}
