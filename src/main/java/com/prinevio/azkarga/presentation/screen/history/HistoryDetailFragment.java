/*
 * Displays the summary of one charging session. onCreate injects dependencies, subscribes to the
 * view model's detail, loading and snackbar data, and reads the spot id and session id from
 * arguments or saved state. onViewCreated binds the views, requests the map asynchronously, styles
 * the chart and asks the view model to load the detail. When the detail arrives, showSummary fills
 * the texts, chooses the promotional or regular rate display, draws the curve and places the map
 * marker. The map and the detail can arrive in either order, so pendingLocation holds the detail
 * until onMapReady. The ids are kept across recreation through onSaveInstanceState.
 */
package com.prinevio.azkarga.presentation.screen.history;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.HistoryDetailWrapper;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.jjoe64.graphview.GraphView;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AnalyticsTracker;
import com.prinevio.dependencies.clases.BaseFragment;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.BaseSeries;
import unnamed.DateFormatter;
import unnamed.HistoryDetailViewModel;
import unnamed.JsonHelper;
import com.jjoe64.graphview.series.LineGraphSeries;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

/**
 * Fragment hosting a view showing the details of a charging session.
 */
public class HistoryDetailFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * ButterKnife fills these fields in initViews, so they are null before onViewCreated and after
     * unbinding.
     */
    @BindView(R.id.charging_summary_title)
    public TextView tvTitle;
    @BindView(R.id.address_prov_mun)
    public TextView tvCity;
    @BindView(R.id.address_nom_num)
    public TextView tvAddress;
    @BindView(R.id.startTimeResult)
    public TextView tvStartDate;
    @BindView(R.id.endTimeResult)
    public TextView tvEndDate;
    @BindView(R.id.durationTextResult)
    public TextView tvDuration;
    @BindView(R.id.energyTextResult)
    public TextView tvConsumption;
    @BindView(R.id.rateTextResult)
    public TextView tvRate;
    @BindView(R.id.rate_promo)
    public TextView tvRatePromo;
    @BindView(R.id.amountTextResult)
    public TextView tvAmountTextResult;
    @BindView(R.id.amount_promo)
    public TextView tvAmountPromo;
    @BindView(R.id.saldoDisponible)
    public TextView tvSaldoDisponible;
    @BindView(R.id.savedCO2Result)
    public TextView tvSavedCO2;
    @BindView(R.id.charging_curve_graph)
    public GraphView chart;
    @BindView(R.id.viewSnack)
    public View viewSnack;

    /**
     * Set only in onMapReady and null until then, which is why showSummary checks it before
     * placing the marker.
     */
    public GoogleMap map;
    /**
     * The detail whose marker still waits for the map; it is cleared once onMapReady shows it.
     */
    private HistoryDetailWrapper pendingLocation;
    /**
     * Null means no spot id; a 0 read from the arguments is turned into null in onCreate.
     */
    public Long chargingSpotId;
    public String sessionId;

    /**
     * observeViewModel reads this right after the inject call in onCreate, so it has to be set by
     * then.
     */
    public ScreenViewModelFactory viewModelFactory;
    public HistoryDetailViewModel viewModel;

    public HistoryDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called and the filter action stays visible.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // Uses the ids resolved in onCreate; the spot id may be null here.
        viewModel.loadDetail(chargingSpotId, sessionId);
    }

    private void setLoading(Boolean isLoading) {
        MainActivity.showLoading(getActivity(), isLoading);
    }

    private void showSnackBar(SnackBarMessage message) {
        SnackbarHelper.showSnackbar(message, viewSnack);
    }

    public final void setupChart() {
        chart.getGridLabelRenderer().setVerticalAxisTitle(getString(R.string.curve_label_consumption));
        chart.getGridLabelRenderer().setHorizontalAxisTitle(getString(R.string.curve_label_time));
        chart.getGridLabelRenderer().setHumanRounding(false);
        chart.getGridLabelRenderer().setHighlightZeroLines(false);
    }

    public final void setupMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.charging_summary_map);

        supportMapFragment.getMapAsync(this);
    }

    public final void observeViewModel() {
        // The view model is scoped to this fragment, and the fragment itself is the lifecycle
        // owner, so updates reach these callbacks only while it is active.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HistoryDetailViewModel.class);
        viewModel.getHistoryDetail().observe(this, this::showSummary);
        viewModel.isLoading().observe(this, this::setLoading);
        viewModel.getSnackBarMessage().observe(this, this::showSnackBar);
    }

    public final void initViews(View parentView) {
        ButterKnife.bind(this, parentView);
        setupMap();
        setupChart();
    }

    public final void showRegularRates(HistoryDetailWrapper wrapper) {

        tvRatePromo.setVisibility(View.GONE);
        tvAmountPromo.setVisibility(View.GONE);

        // Rate and amount go through string resources, so their format comes from those resources
        // rather than from code.
        tvRate.setText(getString(R.string.charging_summary_values_rate, wrapper.getRate()));
        tvAmountTextResult
                .setText(getString(R.string.charging_summary_values_amount, wrapper.getAmount()));
    }

    public final void showPromoRates(HistoryDetailWrapper wrapper) {

        // Only id -1 sets the promo labels' text below; for any other id they keep the text they
        // already have.
        boolean isBlueDivider =
                wrapper.getIdPromocion() == -1;

        // ORing the flag keeps the existing paint flags and adds strike-through to show the price
        // without the promotion.
        tvRate.setPaintFlags(tvRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvAmountTextResult.setPaintFlags(tvAmountTextResult.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The raw string is used as given: a value of "0,35" shows as "0,35 €/kWh".
        String amount = wrapper.getImporteTarifaConectorSinPromo() + " €/kWh";
        tvRate.setText(amount);
        // A missing price shows a fixed "0,00 €" instead of the text "null €".
        if(wrapper.getPrecioSinPromo() == null) {
            tvAmountTextResult.setText("0,00 €");
        } else {
            amount = wrapper.getPrecioSinPromo() + " €";
            tvAmountTextResult.setText(amount);
        }

        if (isBlueDivider) {
            tvRatePromo.setText(getString(R.string.pr_promo_ew));
            tvAmountPromo.setText(getString(R.string.pr_promo_ew));
        }

        tvRatePromo.setVisibility(View.VISIBLE);
        tvAmountPromo.setVisibility(View.VISIBLE);
    }

    public final void showChart(HistoryDetailWrapper wrapper) {

        // Only null hides the chart; an empty list leaves it visible with an empty series.
        if (wrapper.getPoints() == null) {
            chart.setVisibility(View.GONE);
        } else {
            chart.setVisibility(View.VISIBLE);
            List<Pair<Date, Double>> points = wrapper.getPoints();
            List<DataPoint> chartPoints = new ArrayList<>(points.size());
            for (Pair<Date, Double> point : points) {
                // Each pair becomes one point, with the Date as x and the value as y.
                chartPoints.add(new DataPoint(point.first, point.second));
            }

            BaseSeries<DataPointInterface> series = new LineGraphSeries<>(
                    chartPoints.toArray(new DataPoint[0]));
            series.setColor(getResources().getColor(R.color.colorGreenPrinevio));
            // Series are added, not replaced, so any earlier series stays on the chart.
            chart.addSeries(series);
        }
    }

    public final void showSummary(HistoryDetailWrapper wrapper) {

        tvTitle.setText(getString(R.string.charging_summary_title, wrapper.getChargingSpotName()));
        // The flat is shown only together with a city: city "A" and flat "B" become "A\nB", and an
        // empty city hides the view even when a flat is present.
        if(wrapper.getCity() != null && !wrapper.getCity().isEmpty()) {
            final String cityAndFlat;
            if(wrapper.getFlat() != null && !wrapper.getFlat().isEmpty()) {
                cityAndFlat = wrapper.getCity() + "\n" + wrapper.getFlat();
            } else {
                cityAndFlat = wrapper.getCity();
            }
            tvCity.setText(cityAndFlat);
        } else {
            tvCity.setVisibility(View.GONE);
        }

        if(wrapper.getAddress() != null && !wrapper.getAddress().isEmpty()) {
            tvAddress.setText(wrapper.getAddress());
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        String startDate = DateFormatter.formatDate(wrapper.getStartTime());
        tvStartDate.setText(startDate);

        String endDate = DateFormatter.formatDate(wrapper.getEndTime());
        tvEndDate.setText(endDate);

        // Whole minutes, truncated: 5,430,000 ms gives 90 minutes, which passes the >59 test and
        // becomes h=1, min=30, shown as "1:30". 3,540,000 ms gives 59, which uses the minutes-only
        // text "59".
        long elapsedMinutes = (wrapper.getElapsedTime() / (1000 * 60));
        if (elapsedMinutes > 59) {

            int elapsedTime = (int) elapsedMinutes;

            int h = elapsedTime / 60;
            int min = elapsedTime % 60;

            String elapsedMinutesValue = String.format(Locale.getDefault(), "%d:%02d", h, min);
            tvDuration.setText(getString(R.string.charging_summary_values_duration_h_m, elapsedMinutesValue));
        } else {
            tvDuration.setText(getString(
                    R.string.charging_summary_values_duration,
                    String.valueOf(elapsedMinutes)));
        }

        // Three decimals with the device locale, so the decimal separator follows the locale.
        String consumo = String
                .format(Locale.getDefault(), "%.3f", wrapper.getConsumption());
        tvConsumption.setText(getString(R.string.charging_summary_values_consumption, consumo));
        showRates(wrapper);
        String saldoDisponible = getString(R.string.charging_summary_values_amount,
                                                  wrapper.getSaldoDisponible());

        // A null flag counts as false; only true replaces the balance with the payment-in-progress
        // text.
        if(wrapper.isErrorCobro() != null && wrapper.isErrorCobro()){
            tvSaldoDisponible.setText(R.string.pago_en_curso);
        } else {
            tvSaldoDisponible.setText(saldoDisponible);
        }


        String savedCO2 = String.format(Locale.getDefault(),"%.3f", wrapper.getSavedCO2());

        tvSavedCO2.setText(getString(R.string.charging_summary_values_saveCO2, savedCO2));

        // showLocation dereferences map, so it waits for onMapReady when the map is not set yet.
        if (map != null) {
            showLocation(wrapper);
        } else {
            pendingLocation = wrapper;
        }
        showChart(wrapper);

        // Rate and amount are floats widened to double; the tariff type is always the fixed value
        // "especifica".
        AnalyticsTracker.trackEvent(getContext(),
                "resumen-carga-ok",
                wrapper.getChargingSpotName(),     // charging spot name
                String.valueOf(wrapper.getChargingId()),     // charging id
                String.valueOf(wrapper.getConsumption()),   // consum kWh
                "especifica",  // tariff type
                (double) wrapper.getRate(),     //unitari de consum kWh
                (double) wrapper.getAmount()      // import de recàrrega
        );
    }

    public final void showLocation(HistoryDetailWrapper wrapper) {

        LatLng chargingCoordinates = new LatLng(wrapper.getLatitude(), wrapper.getLongitude());
        map.addMarker(new MarkerOptions()
                .position(chargingCoordinates)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_charge)));

        // Zoom level 15 centres on the marker; the camera move is animated rather than immediate.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(chargingCoordinates, 15f));

        // With scroll and zoom gestures off, the user cannot move the view away from the charging
        // spot.
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
    }

    public final void showRates(HistoryDetailWrapper wrapper) {
        // A promotion is assumed when the price without promotion is present, non-empty and not
        // "0,00", and the charged rate is exactly 0. Example: "0,35" with rate 0 gives promo;
        // "0,35" with rate 0.3 or "0,00" with rate 0 gives regular.
        String precioTarifaSP = wrapper.getImporteTarifaConectorSinPromo();
        float importeTarifaPromo = wrapper.getRate();
         boolean hasPromo = precioTarifaSP != null && !precioTarifaSP.isEmpty()
                            && !"0,00".equals(precioTarifaSP)
                            && importeTarifaPromo == 0;
        if (hasPromo) {
            showPromoRates(wrapper);
        } else {
            showRegularRates(wrapper);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before observeViewModel, which needs viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        observeViewModel();

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            NewAccount account = (NewAccount) JsonHelper.fromJson(bundle.getString("accountExtra"), NewAccount.class);
            this.chargingSpotId = bundle.getLong("ChargingSpotId");
            // getLong returns 0 when the key is absent, so both a missing key and 0 end up as
            // null.
            if (this.chargingSpotId == 0) this.chargingSpotId = null;
            this.sessionId = bundle.getString("sesionId");
            // Once cleared, reading these arguments again gives a null spot id and a null session
            // id; the saved-state branch below then supplies the values.
            getArguments().clear();
        }
        if (savedInstanceState != null) {
            // The spot id is saved only when non-null, hence the key check; the session id is read
            // directly and may be null.
            if (savedInstanceState.containsKey("ChargingSpotId")) {
                this.chargingSpotId = savedInstanceState.getLong("ChargingSpotId");
            }
            this.sessionId = savedInstanceState.getString("sesionId");
        }

        // Runs on every onCreate, including recreation.
        AnalyticsTracker.trackScreen(getContext(),
                                     "Resumen de Carga",
                                     "152");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null spot id is left out of the bundle, and onCreate detects that with containsKey.
        if (chargingSpotId != null) outState.putLong("ChargingSpotId", chargingSpotId);
        outState.putString("sesionId", sessionId);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu is expected to contain the filter action, which this screen hides.
        MenuItem item = menu.findItem(R.id.action_filter_history);
        item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored here. Markers are added when the summary arrives, or now if it came
        // first.
        this.map = googleMap;
        if (pendingLocation != null) {
            showLocation(pendingLocation);
            // Clearing it keeps the marker from being added a second time.
            pendingLocation = null;
        }
    }
}
