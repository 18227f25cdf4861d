package com.prinevio.azkarga.presentation.screen.startcharging;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.AzkargaApplication;

import javax.inject.Inject;

import es.prinevio.recargaverde.R;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.StartChargingViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Waiting step of starting a charge: shows a loading animation and, three seconds after its view
 * is created, asks the shared view model to start charging on the selected socket.
 */
public class StartChargingConnectSocketFragment extends BaseFragment {

  @BindView(R.id.tvStartChargingConnectSocketTitle)
  public TextView tvTitle;
  @BindView(R.id.tvStartChargingConnectSocketSubtitle)
  public TextView tvSubtitle;
  @BindView(R.id.imgStartChargingConnectSocketLoading)
  public ImageView imgLoading;

  @Inject
  public ScreenViewModelFactory viewModelFactory;

  public StartChargingViewModel viewModel;
  public Context context;
  private Handler handler;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_start_charging_connect_socket, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    context = getContext();
    AzkargaApplication.getInstance().getAppComponent().inject(this);
    setupViewModel();
    bindViews(view);
    startChargingDelayed();
  }

  @Override
  public void onDestroyView() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroyView();
  }

  private void requestStartCharging(Long chargerId, Long connectorId, Boolean isInteroperability) {
    viewModel.startCharging(chargerId, connectorId, isInteroperability);
  }

  /**
   * Only records the waiting analytics event; the loading value itself is not read.
   */
  private void onLoadingChanged(Boolean isLoading) {
    AnalyticsTracker.trackEvent(context, "Comenzar Carga - Pop Up Espera", "147");
  }

  /**
   * Clears loading and other state left by earlier steps sharing the same activity-scoped view
   * model.
   */
  public final void resetViewModelState() {
    viewModel.setLoading(false);
    viewModel.reset();
  }

  /**
   * Charger and socket ids are read now, so the start request uses the selection at view creation
   * even if it changes during the delay.
   */
  public final void startChargingDelayed() {
    Long chargerId = viewModel.getCharger().getId(); //Get info about the selected socket
    Long connectorId = viewModel.getSelectedSocket().getIdTomaFisica();
    Boolean isInteroperability = viewModel.getCharger().getIndInteroperable();

    //Start charging 3 seconds later
    handler = new Handler();
    // The posted task is removed when the view is destroyed, so it does not run if the fragment
    // leaves within the three seconds.
    handler.postDelayed(() -> requestStartCharging(chargerId, connectorId, isInteroperability), 3000);
  }

  public final void loadLoadingAnimation() {
    ImageLoader.with(context).asDrawable().load(R.drawable.spinner_new_design).apply(new RequestOptions()).into(imgLoading);
  }

  public final void setupViewModel() {
    // With no activity the view model stays null, and the later calls that use it would throw.
    if (getLifecycleActivity() != null) {
      //The View Model is scoped to the activity, so it is shared with the other fragments of the activity;
      //therefore, we must provide a factory and get the instance with it.
      viewModel = new ViewModelProvider(getLifecycleActivity(), viewModelFactory).get(StartChargingViewModel.class);

      // Observed with the fragment's view as owner, so the observer lives as long as this
      // fragment's view.
      viewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> onLoadingChanged(isLoading));
    }
  }

  public final void bindViews(View view) {
    // Views must be bound before loadLoadingAnimation targets imgLoading.
    ButterKnife.bind(this, view);
    resetViewModelState();
    loadLoadingAnimation();
  }
}
