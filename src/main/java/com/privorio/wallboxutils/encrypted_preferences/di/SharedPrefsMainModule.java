/*
 * Wraps a named SharedPreferences file in a SecurePrefs. The wrapper gets a Securable from the
 * encryption module and Base64 decoder and encoder functions from the common module. The
 * constructor builds both modules once from one Context and passes the common module into the
 * encryption module. Every call then draws on that same pair of modules.
 */
package com.privorio.wallboxutils.encrypted_preferences.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.privorio.wallboxutils.encrypted_preferences.SecurePrefs;
import com.privorio.wallboxutils.encrypted_preferences.encrypt.securable.base.Securable;

import kotlin.jvm.functions.Function1;

public final class SharedPrefsMainModule {
    private final Context context;
    private final SharedPrefsCommonModule sharedPrefsCommonModule;
    private final SharedPrefsEncryptionModule sharedPrefsEncryptionModule;

    public SharedPrefsMainModule(Context context) {
        this.context = context;
        sharedPrefsCommonModule = new SharedPrefsCommonModule(context);
        // Must follow the common module's creation, since it takes that instance.
        sharedPrefsEncryptionModule = new SharedPrefsEncryptionModule(context, sharedPrefsCommonModule);
    }

    public final SharedPreferences providesEncryptedSharedPreferences(String fileName) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, 0);
        Securable securable = sharedPrefsEncryptionModule.providesSecurable();
        Function1 provideBase64Decoder = sharedPrefsCommonModule.provideBase64Decoder();
        Function1 provideBase64Encoder = sharedPrefsCommonModule.provideBase64Encoder();
        return new SecurePrefs(sharedPreferences, securable, provideBase64Decoder, provideBase64Encoder);
    }
}
