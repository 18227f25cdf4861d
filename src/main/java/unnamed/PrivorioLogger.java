package unnamed;

import android.content.Context;

public class PrivorioLogger extends FileLogger {

    public PrivorioLogger(Context context) {
        super(context);
    }

    @Override
    protected void configure() {
        setLogFile("android_privorio_rp.log");
    }
}
