package com.prinevio.azkarga;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment;
import com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity;

import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContentDatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenConfigRegistry;

/** The push SDK's inbox as a user meets it: the messages it holds, read from the main screen's drawer. */
public final class Inbox {

    private Inbox() {
    }

    /** Empties the inbox store, which is one per process. */
    public static void clear() {
        RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext()).getWritableDatabase()
                .delete("messages", null, null);
    }

    /** A message as the push SDK's inbox stores it; button is its button's JSON ({text, action, actionDetail}) or null. */
    public static void received(String id, String subject, String text, String category, long sentAt, String button) {
        ContentValues row = new ContentValues();
        row.put("message_id", id);
        row.put("subject", subject);
        row.put("preview", text);
        row.put("rich_content", "");
        row.put("content", "{\"category_title\":{\"category_title\":\"" + subject + "\"},\"infoNotificacion\":{\"tipoNotificacion\":\"1\"},"
                + "\"category\":{\"category\":\"" + category + "\"},\"messageDetails\":{\"image\":\"\",\"video\":\"\",\"inboxMessage\":\"" + text + "\""
                + (button == null ? "" : ",\"button\":" + button) + "}}");
        row.put("send_date", sentAt);
        RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext()).getWritableDatabase()
                .insert("messages", null, row);
    }

    /** Opens the inbox from the drawer; gives it once it lists the given number of rows (month headers included). */
    public static NotificationsFragment open(ActivityController<MainActivity> mainController, int rows) {
        Drawer.tap(mainController, ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING);
        NotificationsFragment inbox = (NotificationsFragment) mainController.get().getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING.name());
        RecyclerView list = inbox.binding.notificationsList;
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        ShadowLooper.idleMainLooper();
        return inbox;
    }

    /** Scrolls the screen to the row, as the user does, and taps it. */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Tap.shown(row);
    }

    /** From the main screen: the inbox's only message, its detail and its button; back on the main screen. */
    public static void followButton(ActivityController<MainActivity> mainController) {
        RecyclerView list = open(mainController, 2).binding.notificationsList;
        tapRow(list, 1);
        Intent opened = Shadows.shadowOf(mainController.get()).getNextStartedActivity();
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
        Tap.shown(detail.binding.primaryButton);
        mainController.pause().resume();
        ShadowLooper.idleMainLooper();
    }
}
