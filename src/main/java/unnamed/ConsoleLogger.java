package unnamed;

import android.content.Context;

public class ConsoleLogger extends FileLogger {

    public ConsoleLogger(Context context) {
        super(context);
    }

    @Override
    protected void configure() {
        setLogFile("android_acoustic_rp.log");
    }
}
