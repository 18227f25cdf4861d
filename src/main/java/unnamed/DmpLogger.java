package unnamed;

import android.content.Context;

public class DmpLogger extends FileLogger {

    public DmpLogger(Context context) {
        super(context);
    }

    @Override
    protected void configure() {
        setLogFile("android_dmp_rp.log");
    }
}
