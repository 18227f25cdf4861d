package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.message.MessageProcessor;

import org.json.JSONObject;

/**
 * The processor for certified push messages; it keeps the options it was set up with.
 */
public class CertificationMessageProcessor implements MessageProcessor {

    private JSONObject options;

    @Override
    public void init(Context context, JSONObject initOptions) {
        this.options = initOptions;
    }
}
