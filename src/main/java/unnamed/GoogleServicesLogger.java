package unnamed;

import android.content.Context;

public class GoogleServicesLogger extends FileLogger {

    public GoogleServicesLogger(Context context) {
        super(context);
    }

    @Override
    protected void configure() {
        setLogFile("android_google_rp.log");
    }
}
