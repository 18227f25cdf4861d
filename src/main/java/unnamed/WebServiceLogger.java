package unnamed;

import android.content.Context;

public class WebServiceLogger extends FileLogger {

    public WebServiceLogger(Context context) {
        super(context);
    }

    @Override
    protected void configure() {
        setLogFile("android_ws_rp.log");
    }
}
