/*
 * Shows a day-period report chart for one charger. onCreate reads the charger serial, name,
 * selected date, chart switch mode and a JSON list of earlier consumption items from the intent;
 * if a required value is missing it only shows a generic error snackbar. Otherwise it observes the
 * view model's loading and snackbar events and asks the view model to load the report. Each
 * non-null report that arrives hides the loader and puts a cached InformesTabPrivorioFragment,
 * built from the intent data, in the chart container. On back, the switch mode chosen at that
 * point goes back to the caller as the result.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.tabfragment.InformesTabPrivorioFragment;
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity;
import com.prinevio.dependencies.clases.ViewModelEvents;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.functions.Function1;

import es.prinevio.recargaverde.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppConfig;
import unnamed.Charger;
import unnamed.ReportChartType;
import unnamed.ReportItem;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import kotlin.Unit;
import unnamed.PrivorioViewModel;

public final class PrivorioInformesDiasActivity extends PantallaGenericaBaseActivity {
    /**
     * Date string from the intent, passed unchanged to the chart fragment.
     */
    public String selectedDate;
    /**
     * Created on the first getChartFragment call and reused afterwards.
     */
    public InformesTabPrivorioFragment chartFragment;
    /**
     * Switch mode read from the intent; showChart always hands this one to the fragment, even
     * after the user changes the switch.
     */
    public ReportChartType.ReportSwitchMode initialChartSwitch;
    /**
     * Current switch mode. It starts equal to initialChartSwitch, changes through
     * updateSwitchMode, and is what finishWithResult returns.
     */
    public ReportChartType.ReportSwitchMode chartSwitch;
    public PrivorioViewModel viewModel;
    public String serialNumber;
    public String chargerName;
    /**
     * Items parsed from the intent JSON and re-serialized into the fragment's arguments.
     */
    public List<ReportItem> consumptionItems;

    /**
     * Static bridge that lets the report callback class call showChart on its enclosing activity.
     */
    public static final void access$showChart(PrivorioInformesDiasActivity activity) {
        activity.showChart();
    }

    public static final PrivorioViewModel access$getViewModel$p(PrivorioInformesDiasActivity activity) {
        return activity.viewModel;
    }

    public final void showChart() {
        // The same fragment instance is reused on every report, so repeated reports keep one
        // fragment.
        Fragment fragment = getChartFragment();
        Bundle bundle = new Bundle();
        // The period is always DIAS here. In the flow from onCreate, the switch, date and items
        // are filled in by readIntentExtras, because the report observer that calls this is only
        // registered after it returned true.
        bundle.putString("INTENT_PERIODO_GRAFICA", ReportChartType.ReportPeriod.DIAS.getValue());
        ReportChartType.ReportSwitchMode initialChartSwitch = this.initialChartSwitch;
        bundle.putString("INTENT_SWITCH_GRAFICA", initialChartSwitch != null ? initialChartSwitch.getCadena() : null);
        bundle.putString("graficaConsumoFechaSeleccionada", selectedDate);
        Gson gson = new Gson();
        // Gson writes a null list as the text "null", so the fragment gets a string either way.
        bundle.putString("listaItemsConsumoGraficaAnterior", gson != null ? gson.toJson(consumptionItems) : null);
        if (fragment != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        if (fragment != null) {
            // Replaces whatever the container holds, so the cached fragment is shown only once.
            transaction.replace(R.id.chartContainer, fragment, "PRINEVIO");
        }
        // commit is asynchronous; the fragment is attached when the main thread next runs pending
        // transactions.
        transaction.commit();
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        // Goes through the getter, so a mode that was never set, or was set to null, is returned
        // as LEFT_VALUE.
        ReportChartType.ReportSwitchMode currentSwitch = getChartSwitch();
        intent.putExtra("INTENT_SWITCH_GRAFICA", currentSwitch != null ? currentSwitch.getCadena() : null);
        // RESULT_OK is set even when the user changed nothing, so the caller always receives a
        // mode under INTENT_SWITCH_GRAFICA.
        setResult(RESULT_OK, intent);
        finish();
    }

    public final ReportChartType.ReportSwitchMode getChartSwitch() {
        // Fills in LEFT_VALUE and stores it, so later reads see the same default.
        if (chartSwitch == null) {
            chartSwitch = ReportChartType.ReportSwitchMode.LEFT_VALUE;
        }
        return chartSwitch;
    }

    public final InformesTabPrivorioFragment getChartFragment() {
        if (chartFragment == null) {
            chartFragment = new InformesTabPrivorioFragment();
        }
        return chartFragment;
    }

    /**
     * Sets the subtitle only when a name is given. The options menu and pull-to-refresh are turned
     * off before loading starts.
     */
    public final void setupScreen(String chargerName) {
        if (chargerName != null) {
            setToolbarSubtitle(chargerName);
        }
        setOptionsMenuVisible(Boolean.FALSE);
        setPullToRefreshEnabled(false);
        requestChartData();
    }

    /**
     * Both observers are tied to this activity's lifecycle, so LiveData delivers only while it is
     * started and drops them once it is destroyed.
     */
    public final void observeViewModel() {
        ViewModelEvents loadingSource = this.viewModel;
        if (loadingSource != null) {
            MutableLiveData<Boolean> loading = loadingSource.getLoading();
            if (loading != null) {
                // Shows or hides the loading indicator
                final class LoadingLambda extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        // Unboxes the delivered value, forwards it to the boolean overload and
                        // returns Unit, as Function1 requires.
                        invoke(((Boolean) o).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(boolean isLoading) {
                        MainActivity.setLoading(PrivorioInformesDiasActivity.this, isLoading);
                    }

                    public LoadingLambda() {
                        // Arity 1 for the Kotlin Lambda base.
                        super(1);
                    }
                }
                LoadingLambda loadingLambda = new LoadingLambda();
                loading.observe(this, new FunctionObserver(loadingLambda));
            }
        }
        ViewModelEvents snackBarSource = this.viewModel;
        if (snackBarSource != null) {
            MutableLiveData<SnackBarMessage> snackBar = snackBarSource.getSnackBar();
            if (snackBar != null) {
                // The shared stateless action is reused instead of a new lambda for each activity.
                ShowSnackBarAction action = ShowSnackBarAction.INSTANCE;
                snackBar.observe(this, new FunctionObserver(action));
            }
        }
    }

    /**
     * Loading is set to true first, then the report observer is attached, and only then is the
     * load started. The spinner shows during the request, and the callback below turns it off.
     */
    public final void requestChartData() {
        ViewModelEvents events = this.viewModel;
        MutableLiveData<Boolean> loading;
        if (events != null) {
            loading = events.getLoading();
        } else {
            loading = null;
        }
        if (loading != null) {
            loading.setValue(Boolean.TRUE);
        }
        PrivorioViewModel reportSource = this.viewModel;
        if (reportSource != null) {
            androidx.lifecycle.LiveData<Charger> reportData = reportSource.getReport();
            if (reportData != null) {
                // Hides the loading indicator and shows the chart once data arrives
                final class ReportLambda extends Lambda implements Function1 {
                    public ReportLambda() {
                        super(1);
                    }

                    public final void onReport(Charger report) {
                        // Reaches the enclosing activity's view model through the static bridge.
                        ViewModelEvents owner = PrivorioInformesDiasActivity.access$getViewModel$p(PrivorioInformesDiasActivity.this);
                        MutableLiveData<Boolean> ownerLoading;
                        if (owner != null) {
                            ownerLoading = owner.getLoading();
                        } else {
                            ownerLoading = null;
                        }
                        if (ownerLoading != null) {
                            ownerLoading.setValue(Boolean.FALSE);
                        }
                        // A null report still clears the loader but leaves the chart container as
                        // it was.
                        if (report != null) {
                            PrivorioInformesDiasActivity.access$showChart(PrivorioInformesDiasActivity.this);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onReport((Charger) o);
                        return Unit.INSTANCE;
                    }
                }
                ReportLambda reportLambda = new ReportLambda();
                reportData.observe(this, new FunctionObserver(reportLambda));
            }
        }
        String serialNumber = this.serialNumber;
        // serialNumber is always set once readIntentExtras succeeds; without it, loading stays
        // flagged and nothing is requested.
        if (serialNumber != null) {
            PrivorioViewModel requester = this.viewModel;
            if (requester != null) {
                requester.loadReport(this, serialNumber, AppConfig.INSTANCE.environment());
            }
        }
    }

    /**
     * Returns true only when the date, serial, name and items extras are all present; on false no
     * field is changed.
     */
    public final boolean readIntentExtras() {
        BaseBundle extras = getIntent().getExtras();
        List<ReportItem> list = null;
        boolean result;
        // All four extras are required to show the screen
        if ((extras != null ? extras.getString("graficaConsumoFechaSeleccionada") : null) != null
                && extras.getString("INTENT_SERIAL_NUMBER_CARGADOR") != null && extras.getString("NOMBRE") != null
                && extras.getString("listaItemsConsumoGraficaAnterior") != null) {
            selectedDate = extras.getString("graficaConsumoFechaSeleccionada");
            // The switch extra is optional: when it is missing, LEFT_VALUE's name is used as the
            // default and turned back into a mode by fromName.
            String string = extras.getString("INTENT_SWITCH_GRAFICA", ReportChartType.ReportSwitchMode.LEFT_VALUE.getCadena());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            initialChartSwitch = ReportChartType.ReportSwitchMode.fromName(string);
            serialNumber = extras.getString("INTENT_SERIAL_NUMBER_CARGADOR");
            chargerName = extras.getString("NOMBRE");
            // The type token keeps List<? extends ReportItem>, so Gson builds ReportItem elements
            // rather than generic maps.
            Type type = new ChartItemTypeToken().getType();
            Gson gson = new Gson();
            consumptionItems = gson != null ? (List) gson.fromJson(extras.getString("listaItemsConsumoGraficaAnterior"), type) : list;
            // The current switch starts equal to the one received, so a screen the user didn't
            // touch returns the same mode on back.
            setChartSwitch(initialChartSwitch);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public final void setChartSwitch(ReportChartType.ReportSwitchMode chartSwitch) {
        this.chartSwitch = chartSwitch;
    }

    /** The chart tab's switch moved: its mode goes back to the caller on back. */
    public final void updateSwitchMode(ReportChartType.ReportSwitchMode switchMode) {
        setChartSwitch(switchMode);
    }

    /** The reports tab the day chart is shown in. */
    public final InformesTabPrivorioFragment getInformesTabFragment() {
        // Unlike getChartFragment, this returns null until the fragment has first been created.
        return chartFragment;
    }

    @Override
    public void onBackPressed() {
        // Back always goes through finishWithResult and super.onBackPressed is not called, so the
        // result is set before the activity closes.
        finishWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.activity_privorio_informes_dias;
        CharSequence text = getText(R.string.informesTitle);
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        setupScreenLayout(layoutId, text);
        // The provider scopes the view model to this activity, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(PrivorioViewModel.class);
        if (readIntentExtras()) {
            observeViewModel();
            setupScreen(chargerName);
        } else {
            Context context = AzkargaApplication.getAppContext();
            // With extras missing, nothing is observed or loaded; the screen stays open and shows
            // only this error. The message text is null when no app context is available.
            SnackBarMessage snackBarModel = new SnackBarMessage(context != null ? context.getString(R.string.error_generic) : null, SnackBarMessage.SnackbarType.ERROR);
            SnackbarHelper.show(snackBarModel, null);
        }
    }
}
