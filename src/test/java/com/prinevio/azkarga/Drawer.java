package com.prinevio.azkarga;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityListAdapter;
import unnamed.ScreenConfigRegistry;

/** The main screen's drawer as a signed-in user uses it. */
public final class Drawer {

    private Drawer() {
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    /** The drawer shows the account button of the user's state (log in or log out) and hides the other. */
    public static void offers(MainActivity main, int shown, int hidden) {
        org.junit.Assert.assertTrue(shows(main.findViewById(shown)));
        org.junit.Assert.assertFalse(shows(main.findViewById(hidden)));
    }

    private static boolean shows(View view) {
        for (; !(view.getParent() instanceof DrawerLayout); view = (View) view.getParent()) {
            if (view.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    /** Opens the drawer with its button and taps the entry once the signed-in menu shows it. */
    public static void tap(ActivityController<MainActivity> mainController, ScreenConfigRegistry.Screen entry) {
        MainActivity main = mainController.get();
        RecyclerView drawer = main.binding.activityList;
        ActivityListAdapter menu = (ActivityListAdapter) drawer.getAdapter();
        SignedInBackend.await(() -> menu.getItems().stream().anyMatch(item -> item.getScreen() == entry));
        main.binding.drawerButton.performClick();
        layOut(drawer);
        drawer.findViewHolderForAdapterPosition(menu.indexOfType(entry)).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
