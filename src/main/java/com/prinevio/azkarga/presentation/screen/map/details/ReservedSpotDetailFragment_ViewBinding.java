/*
 * Connects the reserved-spot detail fragment to its layout. Seven text views, a snack view and a
 * navigate button become fields of the fragment, and four buttons send clicks to its navigate,
 * problem, primary and secondary handlers. The constructor finds each view in the source hierarchy
 * and stores the four clickable views in its own fields. unbind uses those stored views to remove
 * the listeners and nulls every fragment field the constructor set. It relies on the constructor
 * having filled those fields, and a repeated call returns early.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class ReservedSpotDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private ReservedSpotDetailFragment target;

  private View viewNavigate;

  private View viewProblem;

  private View viewPrimary;

  private View viewSecondary;

  @UiThread
  public ReservedSpotDetailFragment_ViewBinding(final ReservedSpotDetailFragment target, View source) {
    this.target = target;

    target.tvConnectorIdPr = ViewFinder.findRequiredViewAsType(source, R.id.tvReservedSpotIdPr, "field 'tvConnectorIdPr'", TextView.class);
    target.tvConnector = ViewFinder.findRequiredViewAsType(source, R.id.tvReservedSpotConnector, "field 'tvConnector'", TextView.class);
    target.tvExpiration = ViewFinder.findRequiredViewAsType(source, R.id.tvReservedSpotExpiration, "field 'tvExpiration'", TextView.class);
    target.tvFirstAddress = ViewFinder.findRequiredViewAsType(source, R.id.tvReservedSpotFirstAddress, "field 'tvFirstAddress'", TextView.class);
    target.tvSecondAddress = ViewFinder.findRequiredViewAsType(source, R.id.tvReservedSpotSecondAddress, "field 'tvSecondAddress'", TextView.class);
    target.tvThirdAddress = ViewFinder.findRequiredViewAsType(source, R.id.tvReservedSpotThirdAddress, "field 'tvThirdAddress'", TextView.class);
    target.tvCancelInformation = ViewFinder.findRequiredViewAsType(source, R.id.tvReservedSpotCancelInformation, "field 'tvCancelInformation'", TextView.class);
    View view;
    // This button is both a field and a click source, so it is looked up once as a plain View,
    // kept for unbind, and then cast to Button for the fragment's field.
    view = ViewFinder.findRequiredView(source, R.id.btnReservedSpotNavigate, "field 'btnNavigate' and method 'onClickNavigate'");
    viewNavigate = view;
    target.btnNavigate = ViewFinder.castView(view, R.id.btnReservedSpotNavigate, "field 'btnNavigate'", Button.class);
    // Handlers call the final constructor argument, so a click still reaches the fragment after
    // this.target is cleared, until the listener itself is removed.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.onClickNavigate();
      }
    });
    target.viewSnack = ViewFinder.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
    view = ViewFinder.findRequiredView(source, R.id.btnReservedSpotProblem, "method 'onClickProblem'");
    viewProblem = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.onClickProblem();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnReservedSpotPrimary, "method 'onClickPrimaryButton'");
    viewPrimary = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.onClickPrimaryButton();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnReservedSpotSecondary, "method 'onClickSecondaryButton'");
    viewSecondary = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.onClickSecondaryButton();
      }
    });
  }

  /**
   * Clears the bound fields and click listeners so the view hierarchy can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReservedSpotDetailFragment target = this.target;
    if (target == null) {
      return;
    }
    // Cleared before the fields so the early return above catches any later call.
    this.target = null;

    target.tvConnectorIdPr = null;
    target.tvConnector = null;
    target.tvExpiration = null;
    target.tvFirstAddress = null;
    target.tvSecondAddress = null;
    target.tvThirdAddress = null;
    target.tvCancelInformation = null;
    target.btnNavigate = null;
    target.viewSnack = null;

    // Each stored button loses its listener before its reference is dropped; the four calls depend
    // on the constructor having set all four views.
    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
    viewProblem.setOnClickListener(null);
    viewProblem = null;
    viewPrimary.setOnClickListener(null);
    viewPrimary = null;
    viewSecondary.setOnClickListener(null);
    viewSecondary = null;
  }
}
