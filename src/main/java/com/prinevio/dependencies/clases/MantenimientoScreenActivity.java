/*
 * Shows a maintenance or error screen built from intent extras. It shows a message rendered as
 * HTML, an animated image, and a download button that is visible only when the code extra is 405.
 * Close, login, back and download all go through goToLogin. That method may reopen the dashboard
 * for a logged-in session and always finishes the activity. Bound view fields are usable only
 * after ButterKnife.bind in onCreate.
 */
package com.prinevio.dependencies.clases;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.droidsonroids.gif.GifImageView;

import unnamed.LayoutIds;
import unnamed.SessionManager;
import unnamed.BasePrivorioActivity;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.ViewIds;

public class MantenimientoScreenActivity extends BasePrivorioActivity {

    @BindView(ViewIds.textConexionFailTitulo)
    public TextView textConexionFailTitulo;
    @BindView(ViewIds.gifConexionFail)
    public GifImageView gifConexionFail;
    @BindView(ViewIds.botonDescargar)
    public Button botonDescargar;

    public int errorCode;

    @OnClick(ViewIds.botonCerrar)
    public void cerrar() {

        goToLogin();
    }

    @OnClick(ViewIds.botonLogin)
    public void goToLogin() {
        // When this extra is true, the dashboard step is skipped and the screen just finishes.
        if (!getIntent().getBooleanExtra("MANTENIMIENTO_DEBE_LLEVAR_A_LOGIN", false)) {
            SessionManager session = SessionManager.getInstance();
            if (session.isLoggedIn()) {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(),
                        "com.prinevio.clientes.presentation.views.dashboard.DashBoardActivity");
                // With CLEAR_TOP and SINGLE_TOP, a dashboard already in the task has the
                // activities above it cleared and receives this intent itself instead of a new
                // instance being created.
                startActivity(intent.putExtra("hideFragments", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        }
        finish();
    }

    @OnClick(ViewIds.botonDescargar)
    public void goToMarket() {
        // finish() is requested first, but it does not stop this method, so the store page is
        // still launched afterwards.
        goToLogin();
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=es"));
            startActivity(marketIntent);
        } catch (Exception e) {
            String TAG = getClass().getSimpleName();
            if (e.getMessage() != null) {
                String msg = e.getMessage();
            }
        }
    }

    @Override
    public void onBackPressed() {
        goToLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor only exists from API 21 onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, ColorIds.statusBar));
        }
        setContentView(LayoutIds.maintenanceScreen);
        ButterKnife.bind(this);
        String errorMessage = getIntent().getStringExtra("\n");
        errorCode = getIntent().getIntExtra("code", 0);
        gifConexionFail.setImageResource(DrawableIds.connectionFailGif);

        // Hidden by default and shown only for code 405. A missing code extra reads as 0.
        botonDescargar.setVisibility(View.GONE);
        if (errorCode == 405) {
            botonDescargar.setVisibility(View.VISIBLE);
        }
        textConexionFailTitulo.setText(Html.fromHtml(errorMessage));
    }
}
