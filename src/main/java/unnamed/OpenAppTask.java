/*
 * Sends one open-app report through DmpRepository and reports progress through publishResult.
 * configure must be called before run to set the request values and the callback. Those fields
 * persist, so a reused task resends the last configured values.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.DmpRepository;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class OpenAppTask extends ResourceTask {
    public DmpRepository repository;

    public String appKey;
    public String appVersion;
    public String deviceId;
    public String platform;
    public int width;
    public int height;
    public int density;
    public int orientation;
    public int launchCount;
    public int flags;

    public OpenAppTask(DmpRepository repository, ThreadPoster mainThreadPoster) {
        super(mainThreadPoster);
        this.repository = repository;
    }

    public void configure(
            String appKey,
            String appVersion,
            String deviceId,
            String platform,
            int width,
            int height,
            int density,
            int orientation,
            int launchCount,
            int flags,
            TaskCallback<Resource<String>> callback) {
        this.appKey=appKey;
        this.appVersion=appVersion;
        this.deviceId=deviceId;
        this.platform=platform;
        this.width=width;
        this.height=height;
        this.density=density;
        this.orientation=orientation;
        this.launchCount=launchCount;
        this.flags=flags;
        setCallback(callback);
    }

    @Override
    public void run() {
        // A loading resource is published first, so the callback sees loading and then either the
        // repository's result or an error.
        publishResult(Resource.loading(null));
        try {
            publishResult(repository.setOpenApp(appKey,
                    appVersion,
                    deviceId,
                    platform,
                    width,
                    height,
                    density,
                    orientation,
                    launchCount,
                    flags));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            // The error carries the exception's class string, such as "class java.io.IOException",
            // while the localized message is only logged. Exceptions other than IOException are
            // not caught here.
            publishResult(Resource.error(e.getClass().toString(), null));
        }

    }
}
