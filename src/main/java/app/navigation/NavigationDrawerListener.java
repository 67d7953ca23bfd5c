/*
 * Ties a navigation view's back-handling controller to its drawer state: events for other drawer
 * views are ignored, opening posts work built from the controller, and closing stops the
 * controller's delegate from listening.
 */
package app.navigation;

import android.view.View;

import androidx.activity.d_2;

import back.BackController;
import back.BackDelegate;

import com.google.android.material.navigation.NavigationView;

import drawer.SimpleDrawerListener;

import java.util.Objects;

public final class NavigationDrawerListener extends SimpleDrawerListener {
   public final NavigationView navigationView;

   public NavigationDrawerListener(NavigationView navigationView) {
      this.navigationView = navigationView;
   }

   @Override
   public final void onDrawerOpened(View view) {
      NavigationView navigationView = this.navigationView;
      if (view == navigationView) {
         BackController controller = navigationView.Q;
         // Opening with no controller throws NullPointerException here instead of posting.
         Objects.requireNonNull(controller);
         // post defers the task to the view's UI thread, after the current event finishes.
         view.post(new d_2(16, controller));
      }

   }

   @Override
   public final void onDrawerClosed(View view) {
      NavigationView navigationView = this.navigationView;
      if (view == navigationView) {
         BackController controller = navigationView.Q;
         BackDelegate delegate = controller.delegate;
         // With no delegate nothing is listening, so there is nothing to stop.
         if (delegate != null) {
            delegate.stopListening(controller.target);
         }
      }

   }
}
