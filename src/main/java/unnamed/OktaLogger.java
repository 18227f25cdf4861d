package unnamed;

import android.content.Context;

public class OktaLogger extends FileLogger {

    public OktaLogger(Context context) {
        super(context);
    }

    @Override
    protected void configure() {
        setLogFile("android_okta_rp.log");
    }
}
