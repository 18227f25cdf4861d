/*
 * Wires the splash screen. The loader progress bar and the spinner are assigned to the activity,
 * and the next button is both stored as a Button field and made to call onClickNext when clicked.
 */
package com.prinevio.azkarga.presentation.screen.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class SplashActivity_ViewBinding implements Unbinder {

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.loader = ViewFinder.findRequiredViewAsType(source, R.id.loader_splash, "field 'loader'", ProgressBar.class);
    target.spinner = ViewFinder.findRequiredViewAsType(source, R.id.spinner_splash, "field 'spinner'", Spinner.class);

    View view;
    // The button is found once and cast into its field, then given the listener, so the field and
    // the click target are the same view; a non-Button under this id throws at the cast.
    view = ViewFinder.findRequiredView(source, R.id.next_button, "field 'button' and method 'onClickNext'");
    target.button = ViewFinder.castView(view, R.id.next_button, "field 'button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {}
}
