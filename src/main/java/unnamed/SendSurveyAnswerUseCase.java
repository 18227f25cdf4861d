package unnamed;

import com.prinevio.azkarga.data.model.notifications.NotificationSurveyAnswer;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Sends the answer to a notification's "was this useful" question.
 */
public class SendSurveyAnswerUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public NotificationSurveyAnswer answer;

    public SendSurveyAnswerUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void configure(NotificationSurveyAnswer answer, TaskCallback<Resource<Void>> callback) {
        setCallback(callback);
        this.answer = answer;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getNotificationInterface().sendNotificationSurveyAnswer(answer));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
