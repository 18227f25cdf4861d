package com.melvalor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.MelvalorBase;

/**
 * Invisible activity that hands each intent it receives to the SDK and then finishes.
 */
public class MelvalorActivity extends Activity {
    public final void handleIntent(Intent intent) {
        MelvalorBase.getInstance().handleIntent(intent);
        finishAndRemoveTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden because it only forwards the intent and then finishes.
        setVisible(false);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An instance that is already running receives later intents here instead of in onCreate,
        // so they are forwarded too.
        handleIntent(intent);
    }
}
