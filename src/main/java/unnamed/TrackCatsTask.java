package unnamed;

import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * The CATS client AnalyticsTracker sends through: send() keeps one event body and its callback, and
 * run() posts that body to the collect endpoint.
 */
public class TrackCatsTask extends ResourceTask implements ApiClient {

    public final CatsTracker tracker;
    public String body;
    public String sessionId;
    public String deviceModel;
    public String contentType;
    public String appVersion;

    public TrackCatsTask(CatsTracker tracker, ThreadPoster threadPoster) {
        super(threadPoster);
        this.tracker = tracker;
    }

    @Override
    public void send(String body, String sessionId, String deviceModel, String contentType, String appVersion,
                     TaskCallback<Resource<?>> callback) {
        this.body = body;
        this.sessionId = sessionId;
        this.deviceModel = deviceModel;
        this.contentType = contentType;
        this.appVersion = appVersion;
        setCallback(callback);
    }

    @Override
    public void run() {
        try {
            tracker.trackCATS(body, sessionId, deviceModel, contentType, appVersion);
            postResult(Resource.success(null));
        } catch (IOException e) {
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
