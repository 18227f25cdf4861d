/*
 * Shows one category of notifications as a list where the user can open items, mark them for
 * removal, and undo a removal for five seconds before it is deleted. Loaded notifications arrive
 * from NotificationsViewModel in onNotificationsLoaded. categorize sorts them into
 * NotificationCategory buckets, and the bucket chosen by the shared values' select list is shown
 * through refreshList, which builds a new adapter each time. Removing moves marked items from
 * notifications into selectedNotifications. The undo button puts them back at their recorded
 * positions; the confirm button or NotificationsCategoryTimer finishing sends them to the view
 * model for deletion. Navigation flags are read from and written to a NotificationValues object
 * shared with NotificationsFragment.
 */
package com.prinevio.azkarga.presentation.screen.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.domain.model.NotificationCategory;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity;
import com.prinevio.azkarga.R;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityNotificationsCategoryBinding;
import unnamed.Analytics;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.InfoDialogConfig;
import unnamed.JsonHelper;
import unnamed.NotificationsAdapter;
import unnamed.NotificationsViewModel;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

public class NotificationsCategoryActivity extends AppCompatActivity {

    /**
     * Resolves to the simple name of the enclosing class through the MethodHandles lookup.
     */
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    /**
     * Injected fields are filled by the app component's inject call in onCreate and are null
     * before it.
     */
    @Inject
    public ScreenViewModelFactory viewModelFactory;
    public InspirationalPhraseViewModel messagesViewModel;
    @Inject
    public AccountManager accountManager;
    @Inject
    public InspirationalPhraseNavigator analyticsTracker;
    public NotificationsAdapter adapter;
    public NotificationsViewModel notificationsViewModel;
    public ActivityNotificationsCategoryBinding binding = null;
    /**
     * The list currently shown: first the shared values' list, then the chosen category bucket on
     * each load, then the adapter's data after a selection event.
     */
    public List<Notification> notifications = null;
    public boolean selectionMode = false;
    /**
     * Items taken out of the list but still waiting for undo or deletion; filled by
     * onRemoveSelected and emptied by undo, confirm or the timer's finish.
     */
    public List<Notification> selectedNotifications = new ArrayList<>();
    public NotificationCategory category = new NotificationCategory();
    /**
     * Position of the last opened notification; each refresh scrolls to it and passes it to the
     * adapter.
     */
    public int clickedPosition = 0;
    /**
     * Non-null only while an undo window is running; created lazily in onRemoveSelected and set
     * back to null by confirm, undo and the timer's finish.
     */
    public CountDownTimer undoTimer = null;
    /** The notifications screen's navigation state, shared with NotificationsFragment. */
    private final NotificationsFragment.NotificationValues values = NotificationsFragment.Companion.getDefaultFilterValues();

    @Override
    public void onBackPressed() {
        // The open flag is cleared before super so the shared state is already updated when the
        // previous screen resumes.
        values.setNotificationsOpen(false);
        super.onBackPressed();
        analyticsTracker.resetFlags();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupViews, which reads its views.
        binding = ActivityNotificationsCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection has to run before setupViewModels, which uses viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // Shares the list object held in the shared notification values, so removing or re-adding items here also
        // changes that shared list.
        notifications = values.getCategoryNotificationList();
        // Clears the return-from-detail flags left by an earlier visit so onResume does not reopen
        // a detail from stale state.
        values.setFromDetailActivityView(false);
        values.setIntent(null);

        setupViews();
        setupViewModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // messagesViewModel is assigned in setupViewModels during onCreate, so this depends on
        // onCreate having completed.
        analyticsTracker.checkAccountFlags(messagesViewModel, messagesViewModel.getUserIdOrDefault());
        analyticsTracker.finishIfNoPhrases(this);

        if (values.isFromDetailActivityView()) {
            // When the flag is set, the stored intent is expected to be non-null and to carry the
            // notification JSON under this extra key.
            showNotificationDetail(values.getIntent().getExtras().getString("extraNotificationDetail"));
            showInfoDialog();
        }

        // Closes the screen when an intent is stored and either the close flag or the
        // set-read-and-close flag is on.
        if (values.getIntent() != null && (values.getClose() || values.getSetReadAndClose())) {
            finish();
        }

        updateBottomBar(selectionMode);

        // The undo bar is hidden on every resume, even if a timer is still counting down.
        binding.undoBar.setVisibility(View.INVISIBLE);

        // This runs after updateBottomBar, so in selection mode the bottom bar stays visible even
        // when the list is empty.
        if (selectionMode) {
            binding.bottomBar.setVisibility(View.VISIBLE);
        } else {
            binding.bottomBar.setVisibility(View.GONE);
        }

    }

    private void setupViewModels() {
        // Both view models come from the same factory and are scoped to this activity.
        messagesViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        messagesViewModel.getPhrases().observe(this, this::handleInbox);
        notificationsViewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel.class);
        
        notificationsViewModel.getNotifications().observe(this, this::onNotificationsLoaded);

        notificationsViewModel.isLoading().observe(this, this::updateLoading);

        notificationsViewModel.getSnackBarMessage().observe(this, this::showSnackBar);
        // the screen's rows: the inbox, as the notifications screen loads it
        notificationsViewModel.initialize(this, new unnamed.NotificationsRequest(true, true));

    }

    private void setupViews() {
        binding.toolbar.title.setText(values.getCategory());
        binding.toolbar.selectButton.setVisibility(View.VISIBLE);
        binding.toolbar.actionButton.setVisibility(View.GONE);

        // The first adapter starts with selectionMode false; later refreshes replace it with a new
        // one.
        adapter = new NotificationsAdapter(this::onItemEvent, this, selectionMode);
        binding.notificationsList.setAdapter(adapter);
        binding.notificationsList.setLayoutManager(new LinearLayoutManager(this));

        binding.deleteButton.setOnClickListener(this::onRemoveSelected); //Borrar seleccionados

        binding.toolbar.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values.setNotificationsOpen(false);
                onBackPressed();
            }
        });

        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values.setNotificationsOpen(false);
                onBackPressed();
            }
        });

        binding.confirmDeleteButton.setOnClickListener(this::onConfirmDelete);

        binding.toolbar.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current label, not selectionMode, decides the branch: the select
                // label switches to cancel and turns selection off, while any other label restores
                // select, shows select-all and turns selection on.
                if(binding.toolbar.selectButton.getText().equals(getString(R.string.select))) {
                    binding.toolbar.selectButton.setText(R.string.cancel);
                    binding.toolbar.selectAllButton.setVisibility(View.GONE);
                    binding.toolbar.closeButton.setVisibility(View.VISIBLE);
                    binding.toolbar.backButton.setVisibility(View.VISIBLE);
                    setSelectionMode(false);
                } else {
                    binding.toolbar.selectButton.setText(R.string.select);
                    binding.toolbar.selectAllButton.setText(R.string.select_all);
                    binding.toolbar.selectAllButton.setVisibility(View.VISIBLE);
                    binding.toolbar.closeButton.setVisibility(View.GONE);
                    binding.toolbar.backButton.setVisibility(View.INVISIBLE);
                    setSelectionMode(true);
                }

            }
        });

        binding.toolbar.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three states are driven by the label: select-all marks everything,
                // clear-selection unmarks everything, and any other label hides the button.
                if(binding.toolbar.selectAllButton.getText().equals(getString(R.string.select_all))) {
                    binding.toolbar.selectAllButton.setText(R.string.clear_selection);
                    selectAll(true);
                } else if(binding.toolbar.selectAllButton.getText().equals(getString(R.string.clear_selection))) {
                    binding.toolbar.selectAllButton.setText(R.string.select_all);
                    selectAll(false);
                } else {
                    binding.toolbar.selectAllButton.setVisibility(View.GONE);
                }


            }

        });

        binding.undoButton.setOnClickListener(this::onUndoRemoval); //Deshacer

        // Shows the shared values' list right away, before the view model delivers loaded data.
        adapter.setNotifications(notifications, clickedPosition);
    }

    private void updateLoading(Boolean isLoading) {
        MainActivity.showLoading(this, isLoading);
    }

    private void onRemoveSelected(View v) {
        Analytics.trackSelectionClosed();
        Analytics.trackDeleteClick();
        // An existing timer is reused, and start restarts its five-second window.
        if(undoTimer == null)
            undoTimer = new NotificationsCategoryTimer(this,5000,1000);
        undoTimer.start();

        // Each item's index is recorded before anything is removed, so undo can put it back.
        // Example: [A,B,C,D] with B and D marked gives B at position 1 and D at position 3; the
        // list becomes [A,C], and undo inserts B at 1 and then D at 3, restoring the order.
        for (int x = 0; x < notifications.size(); x++) {
            Notification n = notifications.get(x);
            n.setPosition(x);
            if (n.isSelectedToRemove()) {
                selectedNotifications.add(n);
            }
        }
        // Marks are cleared on the same objects before removal, so restored items do not reappear
        // still marked.
        clearRemovalMarks();

        for (Notification not : selectedNotifications) {
            notifications.remove(not);
        }

        refreshList(notifications, false);

        binding.deleteButton.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.undoBar.setVisibility(View.VISIBLE);
        setDeleteButtonVisible(false);

        binding.toolbar.selectButton.setText(R.string.cancel);
        binding.toolbar.selectAllButton.setVisibility(View.GONE);
        binding.toolbar.closeButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);

        // With true, this only turns selectionMode off without another refresh, since refreshList
        // above already drew the list outside selection mode.
        toggleEditMode(true);
    }

    private void onConfirmDelete(View v) {
        // A copy is passed because selectedNotifications is cleared on the next line.
        requestDeleteNotifications(new ArrayList<>(selectedNotifications));
        selectedNotifications.clear();
        resetSelectionView();
        // Cancelling stops the timer, so its onFinish does not send a second delete.
        undoTimer.cancel();
        undoTimer = null;
    }

    private void onUndoRemoval(View v) {
        Analytics.trackUndoDelete();
        undoTimer.cancel();
        undoTimer = null;

        // An empty list takes every pending item in its recorded order.
        if (notifications.size() == 0 && selectedNotifications.size() >= 1) {
            notifications.addAll(selectedNotifications);
        } else {
            for (Notification n : selectedNotifications) {
                if (notifications != null && !notifications.isEmpty()) {
                    // Items not in the list are inserted at their recorded positions. An item that
                    // is already present overwrites whatever sits at its recorded index.
                    if (!notifications.contains(n)) {
                        notifications.add(n.getPosition(), n);
                    } else {
                        notifications.set(n.getPosition(), n);
                    }
                } else {
                    notifications.set(n.getPosition(), n);
                }
            }
        }

        selectedNotifications.clear();
        refreshList(notifications, selectionMode);
        resetSelectionView();
    }

    public final void showEmptyMessage() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    public final void resetSelectionView() {
        binding.undoBar.setVisibility(View.INVISIBLE);
        binding.bottomBar.setVisibility(View.GONE);
        updateBottomBar(selectionMode);
    }

    /**
     * Rebuilds the category buckets from the full loaded list, then shows the bucket picked by the
     * shared values' select list.
     */
    public final void onNotificationsLoaded(List<Notification> notifications) {
        categorize(notifications);

        // Clears the old list object, which may be the one shared through the notification values, before this
        // field is pointed at the new category list.
        this.notifications.clear();

        var list = getCategoryNotifications(values.getSelectList());
        this.notifications = list;
        refreshList(list, false);
    }

    public final void updateBottomBar(boolean selectionMode) {
        // The delete button is shown only in selection mode with a non-empty list. It starts
        // disabled until onItemEvent finds a marked item.
        if (selectionMode && !notifications.isEmpty()) {
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.deleteButton.setClickable(false);
            setDeleteEnabled(false);
        } else {
            binding.deleteButton.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        }

    }

    public void setDeleteButtonVisible(boolean visible) {
        // The hide branch leaves the bottom bar as it is, so callers set its visibility
        // themselves.
        if (visible && !notifications.isEmpty()) {
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.deleteButton.setClickable(false);
            setDeleteEnabled(false);

        } else {
            binding.deleteButton.setVisibility(View.GONE);
        }

    }

    public void setSelectAllText(boolean select) {
        if(select) {
            binding.toolbar.selectAllButton.setText(R.string.clear_selection);
        } else {
            binding.toolbar.selectAllButton.setText(R.string.select_all);
        }
    }

    public void clearRemovalMarks() {
        for (int x = 0; x < notifications.size(); x++) {
            Notification n = notifications.get(x);
            if (n.isSelectedToRemove()) {
                n.setSelectedToRemove(false);
                // Writes the same object back at its index; the flag change is made on the object
                // itself.
                notifications.set(x, n);
            }
        }

    }

    public void showNotifications(List<Notification> notifications, NotificationsAdapter adaptador) {
        // With an empty list, only the empty view is shown, and the freshly built adapter from
        // refreshList gets no items.
        if (!notifications.isEmpty()) {
            hideEmptyMessage();
            adaptador.setNotifications(notifications, clickedPosition);
        } else {
            showEmptyMessage();
        }
    }

    public final void requestDeleteNotifications(List<Notification> items) {
        // An empty list makes no view model call.
        if (!items.isEmpty()) {
            notificationsViewModel.deleteNotifications(AzkargaApplication.getAppContext(), items);
        }
    }

    public void setDeleteEnabled(boolean enabled) {
        // Clickability, background and text color are switched together, so the button looks
        // disabled whenever it cannot be clicked.
        if (enabled) {
            binding.deleteButton.setClickable(true);
            binding.deleteButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_selected, null));
            binding.deleteButton.setTextColor(getResources().getColor(R.color.white, null));
        } else {
            binding.deleteButton.setClickable(false);
            binding.deleteButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_deselected, null));
            binding.deleteButton.setTextColor(getResources().getColor(R.color.gray, null));
        }


    }

    public void showInfoDialog() {
        notificationsViewModel.showInfoDialog(this, new InfoDialogConfig(true, true));
    }

    public final List<Notification> getCategoryNotifications(int cat) {
        // The initial ArrayList is always replaced by one of the buckets. Values 1 to 4 pick
        // specific buckets, and any other value, including 0 or a negative one, falls to getOtros.
        List<Notification> notifications = new ArrayList<>();
        switch (cat) {
            case 1:
                notifications = category.getEntrada();
                break;
            case 2:
                notifications = category.getReservas();
                break;
            case 3:
                notifications = category.getRecargas();
                break;
            case 4:
                notifications = category.getNoticias();
                break;
            default:
                notifications = category.getOtros();
                break;
        }

        return notifications;
    }

    public final void categorize(List<Notification> notifications) {
        // A fresh NotificationCategory is built on each load, so buckets never keep items from an
        // earlier load.
        category = new NotificationCategory();

        // Each notification goes into getEntrada plus at most one other bucket. For example,
        // FULL_BATTERY lands in getEntrada and getRecargas. Types not listed land only in
        // getEntrada.
        for (int x = 0; x < notifications.size(); x++) {
            switch (notifications.get(x).getNotificationType()) {
                case INBOX_FULL_BATTERY:
                case FULL_BATTERY:
                case INBOX_CHARGE_COMPLETED:
                case CHARGE_COMPLETED:
                case INBOX_CHARGE_INTERRUPTED:
                case CHARGE_INTERRUPTED:
                case AUTOMATIC_CHARGE_BALANCE:
                    category.getEntrada().add(notifications.get(x));
                    category.getRecargas().add(notifications.get(x));
                    break;
                case INBOX_CANCELED_RESERVATION:
                case INBOX_EXPIRED_RESERVATION:
                case EXPIRED_RESERVATION:
                case CANCELED_RESERVATION:
                    category.getEntrada().add(notifications.get(x));
                    category.getReservas().add(notifications.get(x));
                    break;
                case NOVEDADES:
                    category.getEntrada().add(notifications.get(x));
                    category.getNoticias().add(notifications.get(x));
                    break;
                case OTHERS:
                    category.getEntrada().add(notifications.get(x));
                    category.getOtros().add(notifications.get(x));

                    // Each distinct OTHERS message is recorded once as a dynamic category; later
                    // notifications with the same message are not added again.
                    if(!category.getDynamicCategories().contains(notifications.get(x).getMessage()))
                        category.getDynamicCategories().add(notifications.get(x).getMessage());
                    break;
                default:
                    category.getEntrada().add(notifications.get(x));
                    break;

            }
        }

    }

    public void refreshList(List<Notification> notifs, boolean mode) {
        // A new adapter is built on each refresh so the given mode takes effect; the list then
        // scrolls back to clickedPosition.
        adapter = new NotificationsAdapter(this::onItemEvent, this, mode);
        binding.notificationsList.setAdapter(adapter);
        binding.notificationsList.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationsList.scrollToPosition(clickedPosition);
        showNotifications(notifs, adapter);
    }

    public final void onItemEvent(Notification item, boolean selected, List<Notification> data) {
        // A true flag marks a selection change from the adapter, and the adapter's data list
        // becomes the screen's list.
        if (selected) {
            notifications = data;
            updateBottomBar(true);

            List<Notification> notifs = new ArrayList<>();
            boolean atLeastOne = false;
            for (int i = 0; i < data.size(); i++) {
                Notification n = data.get(i);
                if (n.isSelectedToRemove()) {
                    notifs.add(n);
                    atLeastOne = true;
                }
            }
            // Delete is enabled once at least one item is marked. The select-all label switches to
            // clear-selection when every item is marked: with 3 items and 3 marked it switches,
            // with 2 marked it does not. An empty data list also counts as all marked.
            setDeleteEnabled(atLeastOne);
            boolean select = false;
            if(notifs.size() == data.size())
                select = true;
            setSelectAllText(select);

        } else {
            Analytics.trackNotificationOpened(item.getNotificationType(), item.getSubject());

            // Only the listed types react to a tap. Others, such as CHARGE_INTERRUPTED, record
            // only the analytics event.
            switch (item.getNotificationType()) {
                case NOVEDADES:
                case OTHERS:
                case INBOX_CHARGE_INTERRUPTED:
                case INBOX_FULL_BATTERY:
                case INBOX_CHARGE_COMPLETED:
                case INBOX_CANCELED_RESERVATION:
                case INBOX_EXPIRED_RESERVATION:
                    // The notification is sent to the detail screen as JSON, and clickedPosition
                    // is saved so the list scrolls back to it on the next refresh.
                    Intent intent = new Intent(this, NotificationDetailActivity.class);
                    String notif = JsonHelper.toJson(item);
                    clickedPosition = item.getPosition();
                    intent.putExtra("extraNotificationDetail", notif);
                    startActivityForResult(intent, 5);
                    break;
                case CHARGE_COMPLETED:
                case FULL_BATTERY:
                case AUTOMATIC_CHARGE_BALANCE:
                case EXPIRED_RESERVATION:
                    // These types close this screen and leave a flag in the notification values to open the
                    // charge screen.
                    values.setChargeCategory(true);
                    finish();
                    break;
                default:
                    break;
            }

        }
    }


    public final void hideEmptyMessage() {
        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * The inbox list arrives untyped and is handed on unchanged.
     */
    public final void handleInbox(List inbox) {
        analyticsTracker.openPhrasesFor(inbox, this, messagesViewModel, accountManager);
    }

    public final void showSnackBar(SnackBarMessage message) {
        SnackbarHelper.showSnackbar(message, binding.snackBarContainer);
    }

    /**
     * Analytics events are sent before the list is redrawn in the new mode.
     */
    public void setSelectionMode(boolean mode) {
        if (!mode) {
            Analytics.trackSelectionClosed();
            Analytics.trackCancelClick();
        } else {
            Analytics.trackSelectionOpened();
            Analytics.trackSelectClick();
        }

        selectionMode = mode;

        refreshList(notifications, selectionMode);

        updateBottomBar(selectionMode);
    }

    public void selectAll(boolean valor){

        if (valor) {
            Analytics.trackSelectAll();
        }

        // Marks or unmarks every item in place. The delete button's state then follows the same
        // value.
        for(Notification n : notifications){
            n.setSelectedToRemove(valor);
        }

        setDeleteEnabled(valor);
        refreshList(notifications, selectionMode);
    }

    public void toggleEditMode(boolean enabled) {
        // Turning the mode on redraws the list with checkboxes; turning it off only changes the
        // field and leaves the list as drawn.
        if(enabled)
            selectionMode = false;
        else {
            selectionMode = true;
            refreshList(notifications, true);
        }
    }

    /**
     * Takes the notification as the JSON string carried by the detail intent.
     */
    public final void showNotificationDetail(String notification) {
        notificationsViewModel.openNotificationDetail(getApplicationContext(), notification);
    }
}
