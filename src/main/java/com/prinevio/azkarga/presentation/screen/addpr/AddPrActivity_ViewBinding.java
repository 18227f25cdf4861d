/*
 * Connects the AddPrActivity layout to the activity's fields and click handlers. The constructor
 * finds each required view in source and stores it on target. It attaches debounced click
 * listeners that forward to editAddress, attachImage, onClickBackButton, onClickSecondaryButton,
 * onClickPrimaryButton and onClickClose. It must run once the layout holding these ids is in
 * place, because every lookup fails if its id is absent or its view has another type. The binding
 * keeps no reference of its own to target or to any view after the constructor returns.
 */
package com.prinevio.azkarga.presentation.screen.addpr;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.privorio.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPrActivity_ViewBinding implements Unbinder {
  /**
   * Must be called on the UI thread with a source whose hierarchy already holds every id below.
   * Lookups run top to bottom, and the first missing or mistyped view throws with the field name
   * from its description string. Fields assigned before the failure stay set, and the later ones
   * stay unassigned.
   */
  @UiThread
  public AddPrActivity_ViewBinding(AddPrActivity target, View source) {
    // Reused for each id that has both a field and a click handler, so one lookup serves both the
    // cast into the field and the listener.
    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    // stepReminder is stored as a plain View, so no type check is made for it, unlike the typed
    // lookups around it.
    target.stepReminder = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.step_reminder, "field 'stepReminder'");
    target.mapView = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.mapAddPr, "field 'mapView'", MapView.class);
    target.userLocation = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.user_location, "field 'userLocation'", FrameLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.scrollAddPr, "field 'scroll'", ScrollView.class);
    target.searchAdress = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.searchAddPrAdress, "field 'searchAdress'", SearchView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.imgAddPrEditAdress, "field 'imgEditAdress' and method 'editAddress'");
    target.imgEditAdress = Utils.castView(view, es.prinevio.recargaverde.R.id.imgAddPrEditAdress, "field 'imgEditAdress'", ImageView.class);
    // The debounced listener ignores further clicks, on this or any other debounced view, until a
    // re-enable task posted to the main thread has run. A quick double tap therefore calls
    // editAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAddress();
      }
    });
    target.editProvince = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.editAddPrProvince, "field 'editProvince'", EditText.class);
    target.editMunicipality = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.editAddPrMunicipality, "field 'editMunicipality'", EditText.class);
    target.layoutFirstStep = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.layoutAddPrFirstStep, "field 'layoutFirstStep'", ConstraintLayout.class);
    target.spinnerSocketsNumber = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.spinnerAddPrSocketsNumber, "field 'spinnerSocketsNumber'", Spinner.class);
    target.editComments = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.editAddPrComments, "field 'editComments'", EditText.class);
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnAddPrAdjunctImages, "field 'btnAdjunctImages' and method 'attachImage'");
    target.btnAdjunctImages = Utils.castView(view, es.prinevio.recargaverde.R.id.btnAddPrAdjunctImages, "field 'btnAdjunctImages'", Button.class);
    // Same debouncing as above, so attachImage is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attachImage();
      }
    });
    target.recyclerAdjunctImages = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.recyclerAddPrAdjunctImages, "field 'recyclerAdjunctImages'", RecyclerView.class);
    target.layoutSecondStep = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.layoutAddPrSecondStep, "field 'layoutSecondStep'", ConstraintLayout.class);
    target.viewSnack = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.viewSnack, "field 'viewSnack'", CoordinatorLayout.class);
    // Stored as a plain View without a type check, like stepReminder.
    target.bottomToolbarNavigation = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.bottom_toolbar_navigation, "field 'bottomToolbarNavigation'");
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.back_button, "field 'backButton' and method 'onClickBackButton'");
    target.backButton = Utils.castView(view, es.prinevio.recargaverde.R.id.back_button, "field 'backButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.secondary_button, "field 'secondaryButton' and method 'onClickSecondaryButton'");
    target.secondaryButton = Utils.castView(view, es.prinevio.recargaverde.R.id.secondary_button, "field 'secondaryButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecondaryButton();
      }
    });
    // The layout id guideline2 fills the field named guideline, so renaming either side means
    // changing this line.
    target.guideline = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.guideline2, "field 'guideline'", Guideline.class);
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton' and method 'onClickPrimaryButton'");
    target.primaryButton = Utils.castView(view, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrimaryButton();
      }
    });
    // close gets only a click handler and no field, so the activity cannot reach this view through
    // a field.
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
