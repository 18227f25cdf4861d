package com.prinevio.azkarga;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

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

    /** Taps the drawer button and waits out the drawer's slide, as a user does before tapping in it. */
    public static void open(MainActivity main) {
        Tap.shown(main.binding.drawerButton);
        // the screen draws a frame every 16 ms; the drawer moves on each drawn frame until it is open
        View screen = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int ms = 0; ms < 1000; ms += 16) {
            screen.draw(new Canvas(frame));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        org.junit.Assert.assertTrue("the drawer is open", main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Opens the drawer with its button (unless it is open) and taps the entry once the signed-in menu shows it. */
    public static void tap(ActivityController<MainActivity> mainController, ScreenConfigRegistry.Screen entry) {
        tap(mainController.get(), entry);
    }

    public static void tap(MainActivity main, ScreenConfigRegistry.Screen entry) {
        RecyclerView drawer = main.binding.activityList;
        ActivityListAdapter menu = (ActivityListAdapter) drawer.getAdapter();
        SignedInBackend.await(() -> menu.getItems().stream().anyMatch(item -> item.getScreen() == entry));
        if (!main.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            open(main);
        }
        drawer.scrollToPosition(menu.indexOfType(entry));
        ShadowLooper.idleMainLooper();
        Tap.shown(drawer.findViewHolderForAdapterPosition(menu.indexOfType(entry)).itemView);
    }
}
