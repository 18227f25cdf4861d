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
import com.prinevio.azkarga.Inbox;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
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

import unnamed.NotificationAdapter;
import unnamed.ScreenConfigRegistry;

/** The inbox, opened from the main screen's drawer, lists the messages the push SDK stored; one is read. */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        Inbox.clear();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    private static void received(String id, String subject, String text, String category, long sentAt) {
        Inbox.received(id, subject, text, category, sentAt, null);
    }

    private static boolean isRead(String id) {
        try (Cursor c = RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext())
                .getMessagesByMessageId(id)) {
            return c.moveToFirst() && c.getInt(c.getColumnIndexOrThrow("is_read")) == 1;
        }
    }

    @Test
    public void opensTheInboxFromTheDrawerAndReadsAMessage() {
        long now = System.currentTimeMillis();
        received("m1", "Summer offer", "20% off fast charging", "novedades", now - 60000);
        received("m2", "New station", "A new station opened near you", "novedades", now);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        RecyclerView list = Inbox.open(mainController, 3).binding.notificationsList;
        NotificationAdapter rows = (NotificationAdapter) list.getAdapter();
        // a month header, then the newest message first
        assertEquals("New station", rows.getNotifications().get(1).getSubject());
        assertEquals("Summer offer", rows.getNotifications().get(2).getSubject());

        Inbox.tapRow(list, 2);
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

    /** A message's button to the customers' app whose link has no ';' field: the detail answers the inbox and closes. */
    @Test
    public void aCustomersAppButtonWithAPlainLinkAnswersTheInbox() {
        Inbox.received("c1", "Our customers' app", "Manage your contract there", "novedades", System.currentTimeMillis(),
                "{\"text\":\"Open it\",\"action\":\"CUSTOMERS_APP\",\"actionDetail\":\"https://play.google.com/store/apps/details?id=es.example.clientes\"}");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();

        Inbox.tapRow(Inbox.open(mainController, 2).binding.notificationsList, 1);
        Intent opened = Shadows.shadowOf(mainController.get()).getNextStartedActivity();
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
        Tap.shown(detail.binding.primaryButton);
        assertTrue(detail.isFinishing());
        assertEquals(9009, Shadows.shadowOf(detail).getResultCode());
    }

    /** The filter sheet lists the inbox's categories; checking one keeps only its messages. */
    @Test
    public void theCategoryFilterKeepsTheCheckedCategory() {
        long now = System.currentTimeMillis();
        received("r1", "Charge finished", "Your charge has finished", "recargas", now - 60000);
        received("n1", "New station", "A new station opened near you", "novedades", now);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        NotificationsFragment inbox = Inbox.open(mainController, 3);
        RecyclerView list = inbox.binding.notificationsList;

        Tap.shown(inbox.binding.filterButton);
        ShadowLooper.idleMainLooper();
        FilterNotificationsBottomSheetFragment sheet = (FilterNotificationsBottomSheetFragment)
                main.getSupportFragmentManager().findFragmentByTag("bottomSheetTag");
        // one box a category, labelled with its messages' title: check the charges' one and apply
        CompoundButton charges = sheet.binding.llCheckBox.getChildAt(0).findViewById(com.lorlavan.tpvvinapplibrary.R.id.customCheckboxView);
        assertEquals("Charge finished", charges.getText().toString());
        Tap.shown(charges);
        Tap.shown(sheet.binding.btnApply);

        SignedInBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Charge finished", ((NotificationAdapter) list.getAdapter()).getNotifications().get(1).getSubject());
    }

    /** The category screen (joined by the manifest) lists the inbox's messages of its category; two are deleted from the inbox. */
    @Test
    public void theCategoryScreenListsItsMessagesAndDeletesTheChecked() {
        long now = System.currentTimeMillis();
        received("o1", "Survey", "Tell us how it went", "otros", now - 120000);
        received("o2", "Tip", "Charge at night", "otros", now - 60000);
        received("o3", "Update", "A new version is out", "otros", now);
        // what its opener hands it: the category's title and list, and its rows so far (none)
        NotificationsFragment.Companion.getDefaultFilterValues().setCategory("Others");
        NotificationsFragment.Companion.getDefaultFilterValues().setSelectList(5);
        NotificationsFragment.Companion.getDefaultFilterValues().setCategoryNotificationList(new java.util.ArrayList<>());
        NotificationsCategoryActivity screen = Robolectric.buildActivity(NotificationsCategoryActivity.class,
                new Intent(AzkargaApplication.getAppContext(), NotificationsCategoryActivity.class)).setup().get();
        RecyclerView list = screen.binding.notificationsList;
        SignedInBackend.await(() -> list.getAdapter().getItemCount() == 3);

        Tap.shown(screen.binding.toolbar.selectButton);
        Inbox.tapRow(list, 0);
        Inbox.tapRow(list, 2);
        Tap.shown(screen.binding.deleteButton);
        Tap.shown(screen.binding.confirmDeleteButton);
        SignedInBackend.await(() -> list.getAdapter().getItemCount() == 1);
        try (Cursor left = RichContentDatabaseHelper.getRichContentDatabaseHelper(AzkargaApplication.getAppContext())
                .getReadableDatabase().query("messages", new String[]{"message_id"}, "is_deleted = 0", null, null, null, null)) {
            assertTrue(left.moveToFirst());
            assertEquals(1, left.getCount());
            assertEquals("o2", left.getString(0));
        }

        // removing the last one and undoing brings back only it, not the two deleted before
        Tap.shown(screen.binding.toolbar.selectButton);
        Inbox.tapRow(list, 0);
        Tap.shown(screen.binding.deleteButton);
        Tap.shown(screen.binding.undoButton);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
