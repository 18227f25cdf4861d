package com.prinevio.azkarga.presentation.screen.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity;

import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContentDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityListAdapter;
import unnamed.NotificationAdapter;
import unnamed.ScreenConfigRegistry;

/** L3: the inbox, opened from the main screen's drawer, lists the messages the push SDK stored; one is read. */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        // the inbox store is one per process: each test starts with an empty inbox
        RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext()).getWritableDatabase()
                .delete("messages", null, null);
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    /** A message as the push SDK's inbox sync stores it; it carries no actions. */
    private static void received(String id, String subject, String text, String category, long sentAt) {
        ContentValues row = new ContentValues();
        row.put("message_id", id);
        row.put("subject", subject);
        row.put("preview", text);
        row.put("rich_content", "");
        row.put("content", "{\"category_title\":{\"category_title\":\"" + subject + "\"},\"infoNotificacion\":{\"tipoNotificacion\":\"1\"},"
                + "\"category\":{\"category\":\"" + category + "\"},\"messageDetails\":{\"image\":\"\",\"video\":\"\",\"inboxMessage\":\"" + text + "\"}}");
        row.put("send_date", sentAt);
        RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext()).getWritableDatabase()
                .insert("messages", null, row);
    }

    private static boolean isRead(String id) {
        try (Cursor c = RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext())
                .getMessagesByMessageId(id)) {
            return c.moveToFirst() && c.getInt(c.getColumnIndexOrThrow("is_read")) == 1;
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    /** Opens the drawer with its button and taps the notifications entry once the signed-in menu is shown. */
    private static NotificationsFragment openInboxFromDrawer(ActivityController<MainActivity> mainController) {
        MainActivity main = mainController.get();
        // the signed-in menu comes with the settings the main screen reloads on resume once the account is known
        SignedInBackend.await(() -> main.accountManager.getNewAccount().getValue() != null);
        mainController.pause().resume();
        RecyclerView drawer = main.binding.activityList;
        ActivityListAdapter menu = (ActivityListAdapter) drawer.getAdapter();
        SignedInBackend.await(() -> menu.getItems().stream()
                .anyMatch(item -> item.getScreen() == ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING));
        main.binding.drawerButton.performClick();
        layOut(drawer);
        drawer.findViewHolderForAdapterPosition(menu.indexOfType(ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING))
                .itemView.performClick();
        ShadowLooper.idleMainLooper();
        return (NotificationsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING.name());
    }

    @Test
    public void opensTheInboxFromTheDrawerAndReadsAMessage() {
        long now = System.currentTimeMillis();
        received("m1", "Summer offer", "20% off fast charging", "novedades", now - 60000);
        received("m2", "New station", "A new station opened near you", "novedades", now);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        NotificationsFragment inbox = openInboxFromDrawer(mainController);
        RecyclerView list = inbox.binding.notificationsList;
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        NotificationAdapter rows = (NotificationAdapter) list.getAdapter();
        // a month header, then the newest message first
        assertEquals("New station", rows.getNotifications().get(1).getSubject());
        assertEquals("Summer offer", rows.getNotifications().get(2).getSubject());

        layOut(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), opened.getComponent().getClassName());

        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
        assertEquals("Summer offer", detail.binding.subjectText.getText().toString());
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
        // an unread message reports back that it was read, with its inbox id
        assertEquals(3, Shadows.shadowOf(detail).getResultCode());
        assertEquals("m1", Shadows.shadowOf(detail).getResultIntent().getStringExtra("extraNotificationDetail"));

        mainController.pause().resume();
        SignedInBackend.await(() -> isRead("m1"));
    }

    /** The filter sheet lists the inbox's categories; checking one keeps only its messages. */
    @Test
    public void theCategoryFilterKeepsTheCheckedCategory() {
        long now = System.currentTimeMillis();
        received("r1", "Charge finished", "Your charge has finished", "recargas", now - 60000);
        received("n1", "New station", "A new station opened near you", "novedades", now);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        NotificationsFragment inbox = openInboxFromDrawer(mainController);
        RecyclerView list = inbox.binding.notificationsList;
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        inbox.binding.filterButton.performClick();
        ShadowLooper.idleMainLooper();
        FilterNotificationsBottomSheetFragment sheet = (FilterNotificationsBottomSheetFragment)
                main.getSupportFragmentManager().findFragmentByTag("bottomSheetTag");
        // one box a category, labelled with its messages' title: check the charges' one and apply
        CompoundButton charges = sheet.binding.llCheckBox.getChildAt(0).findViewById(com.lorlavan.tpvvinapplibrary.R.id.customCheckboxView);
        assertEquals("Charge finished", charges.getText().toString());
        charges.performClick();
        sheet.binding.btnApply.performClick();

        SignedInBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Charge finished", ((NotificationAdapter) list.getAdapter()).getNotifications().get(1).getSubject());
    }
}
