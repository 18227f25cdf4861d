package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessagesClient;

import com.prinevio.azkarga.data.mapper.NotificationMapper;
import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesRequest;
import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesResponse;
import com.prinevio.azkarga.data.model.notifications.NotificationSurveyAnswer;
import com.prinevio.azkarga.domain.model.CombinedNotifications;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity;
import com.prinevio.core.data.model.Resource;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every result is published with postValue, so callbacks may arrive on worker threads.
 */
public class NotificationsViewModel extends BaseViewModel {
    public final SendSurveyAnswerUseCase surveyUseCase;
    public final RepositoryServiceB notificationsUseCase;
    public final CredentialsLoader taskRunner;
    public final GetCommunityHasUpdatesUseCase communityUseCase;
    public final NotificationMapper notificationMapper = new NotificationMapper();
    public final MutableLiveData<List<Notification>> notificationsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Void> surveyAnsweredLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasNewsLiveData = new MutableLiveData<>();
    /**
     * Holds the ids last passed to markAllAsRead so that markAllAsUnread can revert them;
     * markAllAsUnread empties it.
     */
    public List<String> unreadMessageIds = new ArrayList<>();
    public NotificationsRequest userSession;

    public NotificationsViewModel(
            RepositoryServiceB notificationsUseCase,
            SendSurveyAnswerUseCase surveyUseCase,
            GetCommunityHasUpdatesUseCase communityUseCase,
            CredentialsLoader taskRunner) {
        this.notificationsUseCase = notificationsUseCase;
        this.surveyUseCase = surveyUseCase;
        this.communityUseCase = communityUseCase;
        this.taskRunner = taskRunner;
    }

    public void initialize(Context context, NotificationsRequest userSession) {
        this.userSession = userSession;
        loadingLiveData.postValue(true);
        // Starts from an empty accumulator, which combineNotifications fills and then clears.
        loadNotifications(context, new ArrayList<>());
    }

    public LiveData<Integer> getUnreadCount() {
        return unreadCountLiveData;
    }

    public LiveData<Boolean> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<List<Notification>> getNotifications() {
        return notificationsLiveData;
    }

    public LiveData<Void> getSurveyAnsweredLiveData() {
        return surveyAnsweredLiveData;
    }

    public final void loadNotifications(Context context, List<Notification> notificationList) {
        // The callback is set again on every load so that it captures this call's context and
        // list.
        notificationsUseCase.configure(resource -> {
            onNotificationsResult(context, notificationList, resource);
        });
        taskRunner.executor.execute(notificationsUseCase);
    }

    public final void onNotificationsResult(Context context, List list, Resource resource) {
        handleNotificationsResource(context, list, resource);
    }

    public final void handleNotificationsResource(
            Context context,
            List<Notification> notificationList,
            Resource<List<Notification>> resource) {
        // LOADING and any other status are ignored, and loading is cleared only on success.
        Resource.Status status = resource.status;
        if (status == Resource.Status.SUCCESS) {
            loadingLiveData.postValue(false);
            combineNotifications(context, notificationList, resource.data);
        } else if (status == Resource.Status.ERROR || status == Resource.Status.API_ERROR) {
            errorLiveData.postValue(true);
        }
    }

    /**
     * Appends list2 into list1, builds the combined result and then clears list1, so the caller's
     * list ends empty. A null list2 fails in addAll.
     */
    public final void combineNotifications(Context context, List<Notification> list1, List<Notification> list2) {
        list1.addAll(list2);
        CombinedNotifications combined = (CombinedNotifications) JsonHelper.convert(new CombinedNotifications(list1));
        list1.clear();

        // This count includes unread entries that have no message id.
        unreadCountLiveData.postValue(countUnread(combined.getNotificationList()));

        // Without an active session only the unread count is published.
        if (userSession.isActive()) {
            markNotificationsRead(context, combined.getNotificationList());
        }
    }

    public final int countUnread(List<Notification> notifications) {
        int count = 0;
        for (Notification notification : notifications) {
            if (!notification.isRead()) {
                count++;
            }
        }
        return count;
    }

    public final void markNotificationsRead(Context context, List<Notification> notifications) {
        List<String> unreadIds = collectUnreadIds(notifications);

        if (!unreadIds.isEmpty()) {
            markMessageAsRead(context, unreadIds.get(0), unreadIds);
        }
        notificationsLiveData.postValue(notificationMapper.groupAndOrderNotificationsByMonths(notifications));
        loadingLiveData.postValue(false);
    }

    public void markAsRead(Context context, String messageId) {
        loadingLiveData.postValue(true);
        InboxMessagesClient.setMessageReadById(context, messageId);
    }

    public void markAsUnread(Context context, String messageId) {
        loadingLiveData.postValue(true);
        InboxMessagesClient.setMessageUnreadById(context, messageId);
    }

    public final List<String> collectUnreadIds(List<Notification> notifications) {
        List<String> unreadIds = new ArrayList<>();
        for (Notification notification : notifications) {
            // Entries without a message id are skipped because the inbox client marks messages by
            // id.
            if ((notification.getMessageId() != null) && !notification.isRead()) {
                unreadIds.add(notification.getMessageId());
            }
        }
        return unreadIds;
    }

    public void markMessageAsRead(Context context, String messageId, List<String> list) {
        // Mutates the caller's list by dropping the id before it is marked read.
        list.remove(messageId);
        InboxMessagesClient.setMessageReadById(context, messageId);
    }

    public void onSurveySubmitted(Resource<Void> resource) {
        if (resource.status == Resource.Status.SUCCESS) {
            // Observers receive a null payload, since only the emission matters. Failed
            // submissions post nothing.
            surveyAnsweredLiveData.postValue(null);
        }
    }

    public void submitSurveyAnswer(Integer notificationId, Integer questionId, boolean selectedValue) {
        var input = new NotificationSurveyAnswer(notificationId, questionId, selectedValue);
        surveyUseCase.configure(input, this::onSurveySubmitted);
        taskRunner.executor.execute(surveyUseCase);
    }

    /** Deletes the notifications from the inbox, then loads the list again. */
    public void deleteNotifications(Context context, List<Notification> notifications) {
        loadingLiveData.postValue(true);
        for (Notification notification : notifications) {
            if (notification.getMessageIdInbox() != null) {
                InboxMessagesClient.deleteMessageById(context, notification.getMessageIdInbox());
            }
        }
        loadNotifications(context, new ArrayList<>());
    }

    /** Opens the detail screen of a notification given as JSON. */
    public void openNotificationDetail(Context context, String notification) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra("extraNotificationDetail", notification);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showInfoDialog(Activity activity, InfoDialogConfig config) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(R.string.notifications_category_info)
                .setCancelable(config.cancelable);
        if (config.showAcceptButton) {
            builder.setPositiveButton(R.string.notifications_category_accept, null);
        }
        builder.show();
    }

    public void markAllAsUnread(Context context) {
        for (Iterator<String> iterator = unreadMessageIds.iterator(); iterator.hasNext(); ) {
            String messageId = iterator.next();
            iterator.remove();
            InboxMessagesClient.setMessageUnreadById(context, messageId);
        }
    }

    public void markAllAsRead(Context context, List<String> list) {
        // Copies the ids before draining list, so unreadMessageIds keeps them while the caller's
        // list ends empty.
        unreadMessageIds = new ArrayList<>(list);
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            String messageId = iterator.next();
            iterator.remove();
            InboxMessagesClient.setMessageReadById(context, messageId);
        }
    }

    /**
     * Returns null when no entry's value equals key.
     */
    public NotificationAction findByValue(String key) {
        for (NotificationAction action : NotificationAction.getEntries()) {
            if (action.getValor().equals(key)) {
                return action;
            }
        }
        return null;
    }

    public void checkForCommunityUpdates() {
        loadingLiveData.postValue(true);
        GetCommunityHasUpdatesRequest request = new GetCommunityHasUpdatesRequest(currentTimestamp());
        communityUseCase.configure(request, this::onCommunityUpdatesResult);
        taskRunner.executor.execute(communityUseCase);
    }

    public final void onCommunityUpdatesResult(Resource<GetCommunityHasUpdatesResponse> response) {
        // Loading is cleared for every result, including a null one.
        loadingLiveData.postValue(false);
        if (response != null && response.status == Resource.Status.SUCCESS) {
            // hasNews is false when the data or its flag is null.
            boolean hasNews = response.data != null && Boolean.TRUE.equals(response.data.getHasNews());
            hasNewsLiveData.postValue(hasNews);
        }
    }

    public LiveData<Boolean> getHasNewsLiveData() {
        return hasNewsLiveData;
    }

    /**
     * Local time to the second, with no zone or offset.
     */
    public String currentTimestamp() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /**
     * Returns null for null input, for malformed JSON, or when "idCupr" is missing, because
     * getString throws JSONException in that case.
     */
    public String extractCuprId(String json) {
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return jsonObject.getString("idCupr");
            } catch (JSONException ignored) {
            }
        }
        return null;
    }
}
