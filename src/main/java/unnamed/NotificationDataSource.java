package unnamed;

import com.prinevio.azkarga.data.model.notifications.NotificationSurveyAnswer;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What NotificationRepository offers to the tasks and view models.
 */
public interface NotificationDataSource {
    Resource<Void> sendNotificationSurveyAnswer(NotificationSurveyAnswer notificationSurveyAnswer) throws IOException;

    Resource<List<Notification>> getInboxNotificationList() throws IOException;
}
