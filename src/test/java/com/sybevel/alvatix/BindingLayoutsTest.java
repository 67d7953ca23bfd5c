/*
 * Inflates each listed layout through DataBindingUtil inside a Robolectric MainActivity. For each
 * one it checks that the mapper returns exactly the expected binding class, that pending bindings
 * execute, and that every public View or ViewDataBinding field is filled. The LAYOUTS table drives
 * a single loop, so adding a layout means adding one row.
 */
package com.sybevel.alvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * Each data-binding layout, inflated through DataBindingUtil as the screens do, gives the binding
 * class the app's mapper names for it, with every view and included binding it holds found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each row pairs a layout resource id with the exact binding class expected for it; several
     * rows name Impl subclasses because the mapper builds those, and the abstract types they
     * extend would fail the equality check.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_filter, databinding.ActivityFilterBinding.class},
            {R.layout.activity_main, app.databinding.ActivityMainBinding.class},
            {R.layout.activity_setting, app.databinding.SettingsBinding.class},
            {R.layout.activity_sortoption, app.databinding.SortDialogBinding.class},
            {R.layout.activity_storage_info, app.databinding.StorageInfoBinding.class},
            {R.layout.activity_subscribe_v1, app.databinding.PremiumWrapperBindingImpl.class},
            {R.layout.activity_subscribe_v2, app.databinding.PremiumAfterTrialBindingImpl.class},
            {R.layout.activity_video_player, app.databinding.VideoBindingImpl.class},
            {R.layout.activity_web, app.databinding.WebLoadingBindingImpl.class},
            {R.layout.app_bar_main, app.databinding.MainToolbarBindingImpl.class},
            {R.layout.content_main, app.databinding.ContentMainBindingImpl.class},
            {R.layout.content_recyclerview, app.databinding.MainFragmentBindingImpl.class},
            {R.layout.fragment_bigfile, databinding.FragmentBigfileBinding.class},
            {R.layout.fragment_bin, databinding.FragmentBinBinding.class},
            {R.layout.fragment_duplicated, app.databinding.FragmentDuplicatedBindingImpl.class},
            {R.layout.fragment_home, app.databinding.FragmentHomeBindingImpl.class},
            {R.layout.fragment_moment, app.databinding.FragmentMomentBindingImpl.class},
            {R.layout.fragment_similar, app.databinding.FragmentSimilarBindingImpl.class},
            {R.layout.item_home_photo, app.databinding.PhotoItemBindingImplAlt.class},
            {R.layout.item_home_photo_section, app.databinding.ActionItemBindingImpl.class},
            {R.layout.markets_child_item, app.databinding.AlbumItemBindingImpl.class},
            {R.layout.markets_parent_item, app.databinding.ArrowItemBindingImpl.class},
    };

    @Test
    public void everyLayoutGivesItsBindingWithAllViews() throws Exception {
        // the grid and album layouts hold Fresco's SimpleDraweeView, which needs Fresco started
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // content_main holds the navigation host, whose grid screens need MainActivity as their host
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Inflating with the activity's inflater gives the views its themed context rather than
        // the bare application's.
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Object[] row : LAYOUTS) {
            // The layout's entry name prefixes each assertion message, so a failure names its
            // layout.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName((Integer) row[0]);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            assertNotNull(name, binding);
            // assertEquals on the class also fails for a subclass, so the mapper must pick this
            // exact class.
            assertEquals(name, row[1], binding.getClass());
            // Running the bindings once surfaces errors in binding code that inflation alone would
            // not reach.
            binding.executePendingBindings();
            // getFields returns public fields including inherited ones, so a field such as content
            // declared on a superclass is checked as well.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    // A null here means mapBindings found no view or include for that field's
                    // slot.
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
