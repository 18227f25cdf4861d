package com.prinevio.clientes.presentation.views.common;

import android.os.Bundle;
import android.widget.TextView;

import com.prinevio.dependencies.clases.BaseActivity;

import es.prinevio.recargaverde.R;

/**
 * The screen that closes a flow of the customer area: it tells the outcome that the "finish_screen"
 * extra names (a string resource of that name) and closes on the button.
 */
public class FinishAnimationActivity extends BaseActivity {

    public static final String EXTRA_FINISH_SCREEN = "finish_screen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_animation);
        String screen = getIntent().getStringExtra(EXTRA_FINISH_SCREEN);
        int text = screen == null ? 0 : getResources().getIdentifier(screen, "string", getPackageName());
        if (text != 0) {
            ((TextView) findViewById(R.id.finishScreenMessage)).setText(text);
        }
        findViewById(R.id.finishScreenClose).setOnClickListener(view -> finish());
    }
}
