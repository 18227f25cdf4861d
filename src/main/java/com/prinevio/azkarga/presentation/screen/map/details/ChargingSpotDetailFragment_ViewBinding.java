/*
 * Binds the charging-spot detail fragment's text views, progress bar, images and containers to its
 * fields, and sends two button clicks to the fragment's onClickFinalize and onClickProblem. The
 * constructor looks up each view in the given source hierarchy and writes the fields directly on
 * the fragment. It also keeps the two button views in its own fields so their listeners can be
 * removed later. unbind reverses that work once, and the fragment passed to the constructor is the
 * state both methods share.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class ChargingSpotDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private ChargingSpotDetailFragment target;

  /**
   * Held so unbind can clear the listener on the finalize button.
   */
  private View viewFinalize;

  private View viewProblem;

  @UiThread
  public ChargingSpotDetailFragment_ViewBinding(ChargingSpotDetailFragment target, View source) {
    this.target = target;
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvChargingSpotTitle, "field 'tvTitle'", TextView.class);
    target.tvPercentage = ViewFinder.findRequiredViewAsType(source, R.id.tvChargingSpotPercentage, "field 'tvPercentage'", TextView.class);
    target.tvTime = ViewFinder.findRequiredViewAsType(source, R.id.tvChargingSpotTime, "field 'tvTime'", TextView.class);
    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.progressBarChargingSpot, "field 'progressBar'", ProgressBar.class);
    target.imgLoading = ViewFinder.findRequiredViewAsType(source, R.id.imgChargingSpotLoading, "field 'imgLoading'", ImageView.class);
    target.tvKw = ViewFinder.findRequiredViewAsType(source, R.id.tvChargingSpotKw, "field 'tvKw'", TextView.class);
    target.containerRate = ViewFinder.findRequiredView(source, R.id.containerChargingSpotRate, "field 'containerRate'");
    target.tvRate = ViewFinder.findRequiredViewAsType(source, R.id.tvChargingSpotRate, "field 'tvRate'", TextView.class);
    target.containerTotalAmount = ViewFinder.findRequiredView(source, R.id.containerChargingSpotTotalAmount, "field 'containerTotalAmount'");
    target.tvTotalAmount = ViewFinder.findRequiredViewAsType(source, R.id.tvChargingSpotTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.containerInformation = ViewFinder.findRequiredView(source, R.id.containerChargingSpotInformation, "field 'containerInformation'");
    target.tvInformation = ViewFinder.findRequiredViewAsType(source, R.id.tvChargingSpotInformation, "field 'tvInformation'", TextView.class);
    target.viewSnack = ViewFinder.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
    target.iconClock = ViewFinder.findRequiredViewAsType(source, R.id.iconClock, "field 'iconClock'", ImageView.class);
    View view;
    // The finalize button is looked up only to attach its listener; no field of the target keeps it.
    view = ViewFinder.findRequiredView(source, R.id.btnChargingSpotFinalize, "method 'onClickFinalize'");
    viewFinalize = view;
    // The listener calls the captured constructor argument rather than this.target, so it keeps
    // reaching the fragment until unbind removes it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.onClickFinalize();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnChargingSpotProblem, "method 'onClickProblem'");
    viewProblem = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.onClickProblem();
      }
    });
  }

  /**
   * Clears the fragment's view fields and the button listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChargingSpotDetailFragment target = this.target;
    // Returning here makes a second call a no-op; without it, the listener views that the first
    // call already nulled would be dereferenced.
    if (target == null) return;
    this.target = null;

    target.tvTitle = null;
    target.tvPercentage = null;
    target.tvTime = null;
    target.progressBar = null;
    target.imgLoading = null;
    target.tvKw = null;
    target.containerRate = null;
    target.tvRate = null;
    target.containerTotalAmount = null;
    target.tvTotalAmount = null;
    target.containerInformation = null;
    target.tvInformation = null;
    target.viewSnack = null;
    target.iconClock = null;

    // Each listener is cleared before its reference is dropped, so the buttons stop calling into
    // the fragment.
    viewFinalize.setOnClickListener(null);
    viewFinalize = null;
    viewProblem.setOnClickListener(null);
    viewProblem = null;
  }
}
