/*
 * Connects the spot detail fragment to its layout by looking up layouts, text views, recycler
 * views and buttons in the source view and writing them straight into the fragment's fields.
 * Eleven clickable views get listeners that call the matching fragment action. Nine of those are
 * also fields of the fragment, while the two close controls are only given a listener. The binding
 * keeps no state of its own, so unbind has nothing to release, and the fragment's fields and
 * listeners stay set after it runs.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class SpotDetailFragment_ViewBinding implements Unbinder {
  /**
   * The target parameter is final because each anonymous listener below captures it and calls one
   * of its action methods on click.
   */
  @UiThread
  public SpotDetailFragment_ViewBinding(final SpotDetailFragment target, View source) {
    target.rootSpotDetail = ViewFinder.findRequiredViewAsType(source, R.id.rootSpotDetail, "field 'rootSpotDetail'", ConstraintLayout.class);
    target.statusPrTv = ViewFinder.findRequiredViewAsType(source, R.id.status_spot_detail, "field 'statusPrTv'", TextView.class);
    target.labelsRecyclertView = ViewFinder.findRequiredViewAsType(source, R.id.labels_recycler_view_spot_detail, "field 'labelsRecyclertView'", RecyclerView.class);
    target.addressTv = ViewFinder.findRequiredViewAsType(source, R.id.address_spot_detail, "field 'addressTv'", LinearLayout.class);
    target.addressProvMun = ViewFinder.findRequiredViewAsType(source, R.id.address_prov_mun, "field 'addressProvMun'", TextView.class);
    target.addressMonNum = ViewFinder.findRequiredViewAsType(source, R.id.address_nom_num, "field 'addressMonNum'", TextView.class);
    View view;
    // The actions icon is fetched once as a View and cast to ImageView for the actionsIv field.
    // That same View object receives the listener, so the field and the click source are the same
    // widget.
    view = ViewFinder.findRequiredView(source, R.id.actions_spot_detail, "field 'actionsIv' and method 'actionsSpotDetail'");
    target.actionsIv = ViewFinder.castView(view, R.id.actions_spot_detail, "field 'actionsIv'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionsSpotDetail();
      }
    });
    target.adrressFlat = ViewFinder.findRequiredViewAsType(source, R.id.address_flat, "field 'adrressFlat'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.more_info_spot_detail, "field 'moreInfoBt' and method 'actionMoreInfo'");
    target.moreInfoBt = ViewFinder.castView(view, R.id.more_info_spot_detail, "field 'moreInfoBt'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionMoreInfo();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.navigate_spot_detail, "field 'navigateBt' and method 'actionNavigation'");
    target.navigateBt = ViewFinder.castView(view, R.id.navigate_spot_detail, "field 'navigateBt'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionNavigation();
      }
    });
    // The more-info layout, the additional-services layout and its recycler view are plain fields
    // with no listener attached.
    target.moreInfoLayout = ViewFinder.findRequiredViewAsType(source, R.id.more_info_layout, "field 'moreInfoLayout'", LinearLayout.class);
    target.aditionalServicesContraint = ViewFinder.findRequiredViewAsType(source, R.id.constrint_additional_services, "field 'aditionalServicesContraint'", ConstraintLayout.class);
    target.aditionalServicesNewReciclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_new_aditional_services, "field 'aditionalServicesNewReciclerView'", RecyclerView.class);
    // Share, favorite and contact follow the same pattern: one lookup, a Button cast for the
    // field, and a listener calling actionShared, actionFavorite or actionContact respectively.
    view = ViewFinder.findRequiredView(source, R.id.share_button, "field 'shareBt' and method 'actionShared'");
    target.shareBt = ViewFinder.castView(view, R.id.share_button, "field 'shareBt'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionShared();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.favorite_button, "field 'favoriteBt' and method 'actionFavorite'");
    target.favoriteBt = ViewFinder.castView(view, R.id.favorite_button, "field 'favoriteBt'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionFavorite();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.contact_button, "field 'contactBt' and method 'actionContact'");
    target.contactBt = ViewFinder.castView(view, R.id.contact_button, "field 'contactBt'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionContact();
      }
    });
    target.spotsRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.spot_recycler_view_spot_detail, "field 'spotsRecyclerView'", RecyclerView.class);
    target.expandableButtons = ViewFinder.findRequiredViewAsType(source, R.id.expandable_spot_buttons, "field 'expandableButtons'", LinearLayout.class);
    // The reserve and start-charging buttons are held by the fragment as Buttons, while their
    // clicks go to actionReserve and actionStartCharging.
    view = ViewFinder.findRequiredView(source, R.id.reserve_spot_detail, "field 'actionReservationButton' and method 'actionReserve'");
    target.actionReservationButton = ViewFinder.castView(view, R.id.reserve_spot_detail, "field 'actionReservationButton'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionReserve();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.start_charging_spot_detail, "field 'actionChargingButton' and method 'actionStartCharging'");
    target.actionChargingButton = ViewFinder.castView(view, R.id.start_charging_spot_detail, "field 'actionChargingButton'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionStartCharging();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.some_problem_spot_detail, "field 'someProblem' and method 'actionSomeProblem'");
    target.someProblem = ViewFinder.castView(view, R.id.some_problem_spot_detail, "field 'someProblem'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionSomeProblem();
      }
    });
    // The two close controls are not stored anywhere: neither the fragment nor this binding keeps
    // a reference, so nothing can later remove these listeners through this class.
    view = ViewFinder.findRequiredView(source, R.id.close_spot_detail, "method 'actionCloseDetail'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionCloseDetail();
      }
    });
    // This control has a separate id and a separate handler from the close view above; clicks on
    // the two are never merged into one method.
    view = ViewFinder.findRequiredView(source, R.id.close_spot_detail_button, "method 'actionCloseDetailButton'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        target.actionCloseDetailButton();
      }
    });
  }

  /**
   * Does nothing: no field is nulled and no listener is removed, so the fragment still holds its
   * views after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
