package unnamed;

import com.prinevio.core.data.model.Resource;

/**
 * The task that posts one CATS analytics body; AnalyticsTracker queues it with send() and then
 * runs it through the session check. Set with AnalyticsTracker.init(); until then nothing is sent.
 */
public interface ApiClient extends Runnable {
    void send(String body, String sessionId, String deviceModel, String contentType, String appVersion,
              TaskCallback<Resource<?>> callback);
}
