package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.Locale;

/**
 * Channel attributes that describe the device.
 */
public class DeviceAttributes {

    public static Attribute updateLocaleAttribute(Context context) {
        return new StringAttribute("locale", Locale.getDefault().toString());
    }
}
