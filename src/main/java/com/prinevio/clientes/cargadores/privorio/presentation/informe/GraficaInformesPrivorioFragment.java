/*
 * Shows one bar chart of charging-session reports for the date range passed in its arguments. It
 * loads monthly grouped sessions or daily sessions from ChargerManager, depending on the view
 * model's period. When hosted by PrivorioActivity or PrivorioInformesDiasActivity, it shares the
 * activity's ReportViewModel and the host's informes tab fragment. That tab fragment's map caches
 * one ReportPoint per chart fragment, and its LiveData receives the selected report. onResume
 * registers the fragment with the tab and triggers the first load or a refresh from the cache.
 * Loaded or placeholder points then flow through cacheData and renderChart, which build the chart,
 * hide the shimmer loader, publish to the tab and fade the chart in.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import com.prinevio.azkarga.AzkargaApplication;
import es.prinevio.recargaverde.R;
import unnamed.SnackBarMessage;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.prinevio.clientes.cargadores.privorio.presentation.PrivorioActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.tabfragment.InformesTabPrivorioFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import unnamed.AnimationUtils2;
import unnamed.ChargerManager;
import unnamed.GroupedSessionsResult;
import unnamed.LocaleProvider;
import unnamed.ReportChartType;
import unnamed.ReportPoint;
import unnamed.ReportViewModel;
import unnamed.SessionsResult;
import unnamed.BaseFragment;
import unnamed.Charger;

public class GraficaInformesPrivorioFragment extends BaseFragment {

    @BindView(R.id.graficaIW)
    public BarChart graficaIW;
    @BindView(R.id.graficaLoaderIW)
    public ShimmerFrameLayout graficaLoaderIW;

    public ReportViewModel viewModel;
    public InformesTabPrivorioFragment tabFragment;
    public String endDate;
    public String startDate;
    public String dateArgument;
    /**
     * Null until checkInitialLoad first runs with a start date. buildChart draws nothing while it
     * is null, and once it is set, later resumes refresh from the cache instead of reloading.
     */
    public Boolean initialized = null ;
    /**
     * Null until updateValueFlags sees the matching switch mode after a render. onValueSelected
     * shows the loader and hides the chart while the flag for the chosen side is not true.
     */
    public Boolean leftValueShown;
    public Boolean rightValueShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both known host activities share their ReportViewModel with this fragment. Any other
        // host gets a private view model and no tab fragment, so caching, publishing and
        // refreshing through the tab are all skipped.
        if (getLifecycleActivity() instanceof PrivorioActivity){
            viewModel = new ViewModelProvider(getLifecycleActivity()).get(ReportViewModel.class);
            tabFragment = ((PrivorioActivity) getLifecycleActivity()).getInformesTabFragment();
        } else if (getLifecycleActivity() instanceof PrivorioInformesDiasActivity) {
            viewModel = new ViewModelProvider(getLifecycleActivity()).get(ReportViewModel.class);
            tabFragment = ((PrivorioInformesDiasActivity) getLifecycleActivity()).getInformesTabFragment();
        } else {
            viewModel = new ReportViewModel();
        }
        // The dates must be read here, before onResume, because checkInitialLoad only starts a
        // load when startDate is set.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.grafica_informes_privorio, container, false);
        ButterKnife.bind(this, rootView);
        // The shimmer stays visible until publishData hides it after a render.
        showLoader();
        // The switch-mode observer is registered for each new view, so it stops together with that
        // view.
        observeValueChanges();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded avoids registering while detached. Registering makes this fragment the tab's
        // current chart, which observeValueChanges checks before refreshing.
        if (isAdded()){
            registerWithTab();
        }
    }

    @VisibleForTesting
    public final void cacheData(ReportPoint point) {
        // The cache is keyed by this fragment instance, so each chart page keeps its own last
        // point.
        if (tabFragment!=null)
            tabFragment.getReportsByGrafica().put(this, point);
    }

    @VisibleForTesting
    public final void renderChart(ReportPoint point, boolean checkCache) {
        // buildChart needs initialized to be set. publishData hides the loader and, unless
        // checkCache is true, sends the point to the tab. The fade-in undoes the GONE visibility
        // set by onValueSelected.
        buildChart(point);
        publishData(point, checkCache);
        if (graficaIW.getVisibility() != View.VISIBLE){
            AnimationUtils2.fadeIn(graficaIW, 0f, 1f,500, 0);
        }
        updateValueFlags();
    }

    @SuppressWarnings("ConstantConditions")
    public final void refreshData(ReportChartType.ReportSwitchMode mode, boolean checkCache){
        if (tabFragment != null){
            // A missing entry means this chart never loaded, so the whole period is fetched. A
            // cached point is switched to the new mode and redrawn, or replaced by a placeholder
            // when either series lacks values.
            Map<GraficaInformesPrivorioFragment, ReportPoint> cache = tabFragment.getReportsByGrafica();
            ReportPoint report = cache.get(this);
            if (report == null){
                loadByPeriod();
            }else{
                report.applySwitchMode(mode);
                if (hasChartData(report)){
                    renderChart(report, checkCache);
                }else{
                    loadChartData(viewModel.getFormatter(), false);
                }
            }
        }
    }

    public final void applyChart(ReportPoint report, ReportChartType.ChartResult result){
        // Recalculates the chart's bounds from its data before getYMax is read below.
        graficaIW.notifyDataSetChanged();
        graficaIW.getLegend().setEnabled(false);
        if (getLifecycleActivity() != null) {
            Pair<String, List<Pair<String, Float>>> chartData = viewModel.getChartData(report);
            // Labels are drawn only when the maximum is positive and both the title and the values
            // are present. drawChart returns a value that is compared with YMax: for example, YMax
            // 3.2 and a returned 4.0 set both axis maxima to 4.5.
            if (graficaIW.getYMax() > 0f && chartData.first != null && chartData.second != null){
                float minDistanceValue = ReportChartType.getRenderer().drawChart(graficaIW, chartData.first, chartData.second, result, AzkargaApplication.getAppContext().getColor(R.color.privorio_chart), false);
                // Raise both axes so the drawn value stays inside the chart
                if (graficaIW.getYMax() < minDistanceValue){
                    graficaIW.getAxisRight().setAxisMaximum(minDistanceValue + 0.5f);
                    graficaIW.getAxisLeft().setAxisMaximum(minDistanceValue + 0.5f);
                }
            }else{
                // Otherwise only the right axis returns to automatic scaling.
                graficaIW.getAxisRight().resetAxisMaximum();
            }

        }

    }

    public final void publishData(ReportPoint point, boolean checkCache) {
        hideLoader();
        // checkCache is true when a switch-mode refresh redraws an already published point, so the
        // tab's selected report is left unchanged.
        if (tabFragment!=null && !checkCache)
            tabFragment.getSelectedReportLiveData().setValue(new Pair<>(point, this));
    }

    public final void buildChart(ReportPoint report) {
        Pair<String, List<Pair<String, Float>>> chartData = viewModel.getChartData(report);
        // Skips drawing until checkInitialLoad has run, while detached, or when the view model
        // returns no values. If render returns null, the axes and labels are left as they are.
        if (initialized!=null && getLifecycleActivity() != null && chartData.second != null) {
            ReportChartType.BarChartResult result = ReportChartType.getRenderer().render(graficaIW, chartData.second, report.getTitle(), report.getUnit(), AzkargaApplication.getAppContext().getString(R.string.chartLabel),
                    viewModel.getPeriod());
            if (result != null)
                applyChart(report, result);
        }
    }

    public final boolean hasChartData(ReportPoint report) {
        // Only the first entry of each series is inspected. An empty left or right side makes the
        // point count as having no data.
        return !report.getLeftSeries().isEmpty() && !report.getRightSeries().isEmpty() &&
                !report.getLeftSeries().get(0).getValues().isEmpty() && !report.getRightSeries().get(0).getValues().isEmpty();
    }

    public final void registerWithTab(){
        if (tabFragment != null){
            // Makes this the tab's current chart before loading, so the switch-mode observer will
            // refresh it.
            tabFragment.setGrafica(this);
            checkInitialLoad();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void loadDailyData(){
        DateTimeFormatter formatter = viewModel.getFormatter();
        try {
            // The start is parsed as dd/MM/yyyy. A null or malformed startDate throws and lands in
            // the catch below.
            Date start = new SimpleDateFormat("dd/MM/yyyy", LocaleProvider.getLocale()).parse(startDate);
            // The end is parsed with the view model's formatter and moved one day forward. It is
            // then formatted again and reparsed as dd/MM/yyyy, so the range passed to getSessions
            // reaches one day past endDate.
            DateTime end = LocaleProvider.parseInstant(endDate, viewModel.getFormatter(), new DateTime()).plusDays(1);
            Date endDateToApi = new SimpleDateFormat("dd/MM/yyyy", LocaleProvider.getLocale()).parse(end.toString(viewModel.getFormatter()));
            if (start != null && endDateToApi !=null) {
                long startTime = start.getTime();
                long endTime = endDateToApi.getTime();
                LiveData<SessionsResult> sessionsLiveData = ChargerManager.getInstance().getSessions(viewModel.getCharger(), startTime, endTime, 0, 0);
                // Observed with the view lifecycle owner, so callbacks stop when the view is
                // destroyed.
                sessionsLiveData.observe(getViewLifecycleOwner(), new Observer<SessionsResult>() {
                    @Override
                    public void onChanged(SessionsResult sessionsResult) {
                        // A null result, an ERROR status or any message falls back to a
                        // placeholder chart instead of leaving the loader up.
                        if (sessionsResult != null && sessionsResult.getStatus() != SessionsResult.ResponseStatus.ERROR && sessionsResult.getMessage() == null) {
                            ReportPoint loadedReport = viewModel.buildPoint(startDate, sessionsResult);
                            GraficaInformesPrivorioFragment.this.showOrLoad(formatter, loadedReport);
                        } else {
                            loadChartData(formatter, false);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Parsing or request setup failures surface as a generic error snackbar through the
            // shared message LiveData, and no chart is rendered.
            viewModel.getMessageLiveData().setValue(new SnackBarMessage(AzkargaApplication.getAppContext().getString(R.string.error_generic), SnackBarMessage.SnackbarType.ERROR));
        }
    }

    public final void loadByPeriod() {
        showLoader();
        // Only MESES and DIAS start a request. For any other period, the loader shown above stays
        // visible.
        switch (viewModel.getPeriod()) {
            case MESES:
                loadMonthlyData();
                break;
            case DIAS:
                loadDailyData();
                break;
        }
    }

    public final void loadMonthlyData() {
        DateTimeFormatter formatter = viewModel.getFormatter();
        try {
            Charger charger = viewModel.getCharger();
            Date date = new SimpleDateFormat("dd/MM/yyyy", LocaleProvider.getLocale()).parse(startDate);
            Date endDateToApi = new SimpleDateFormat("dd/MM/yyyy", LocaleProvider.getLocale()).parse(endDate);
            // A null parse result falls back to the current time.
            if (date == null) date = new Date();
            if (endDateToApi == null) endDateToApi = new Date();
            long timeInMillis = date.getTime();
            long timeInMillisEnd = endDateToApi.getTime();
            ChargerManager.getInstance().getMonthlyGroupedSessions(charger, timeInMillis, timeInMillisEnd).observe(getViewLifecycleOwner(), new Observer<GroupedSessionsResult>() {
                @Override
                public void onChanged(GroupedSessionsResult groupedSessionsResult) {
                    if (groupedSessionsResult != null && groupedSessionsResult.getStatus() != GroupedSessionsResult.ResponseStatus.ERROR && groupedSessionsResult.getMessage() == null) {
                        ReportPoint loadedReport = viewModel.buildGroupedPoint(groupedSessionsResult, startDate, endDate);
                        // A monthly point with empty series becomes a placeholder that keeps its
                        // animation, unlike an empty daily result sent through showOrLoad.
                        if (hasChartData(loadedReport)) {
                            displayData(loadedReport);
                        } else {
                            loadChartData(formatter, false);
                        }
                    } else {
                        loadChartData(formatter, false);
                    }
                }
            });

        } catch (Exception e) {
            viewModel.getMessageLiveData().setValue(new SnackBarMessage(AzkargaApplication.getAppContext().getString(R.string.error_generic), SnackBarMessage.SnackbarType.ERROR));
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void onValueSelected(ReportChartType.ReportSwitchMode switchMode){
        // Acts only when there is a tab. A side whose value has not yet been shown gets the loader
        // and a hidden chart until the next renderChart fades it back in.
        if (tabFragment != null){
            switch (switchMode){
                case RIGHT_VALUE:
                    if (rightValueShown == null || !rightValueShown){
                        showLoader();
                        graficaIW.setVisibility(View.GONE);
                    }
                    break;
                case LEFT_VALUE:
                    if (leftValueShown == null || !leftValueShown){
                        showLoader();
                        graficaIW.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    public final void showLoader(){
        graficaLoaderIW.setVisibility(View.VISIBLE);
    }

    public final void observeValueChanges() {
            viewModel.getSwitchModeLiveData().observe(getViewLifecycleOwner(), new Observer<ReportChartType.ReportSwitchMode>() {
                @Override
                public void onChanged(@Nullable ReportChartType.ReportSwitchMode reportSwitchMode) {
                    if (reportSwitchMode != null) {
                        if (GraficaInformesPrivorioFragment.this.tabFragment != null) {
                            // Only the tab's current chart refreshes, with checkCache true so the
                            // tab's selected report is not republished. Other pages only go
                            // through onValueSelected and refresh when they register again on
                            // resume.
                            if (GraficaInformesPrivorioFragment.this.tabFragment.getGrafica().equals(GraficaInformesPrivorioFragment.this)

                            ) {
                                refreshData(reportSwitchMode, true);
                            }
                        }
                        GraficaInformesPrivorioFragment.this.onValueSelected(reportSwitchMode);
                    }
                }
            });
    }

    @VisibleForTesting
    public final void checkInitialLoad() {
        // Clears the view model's loading flag on every registration.
        viewModel.setLoading(false);
        // The first registration with a start date loads the period. Later registrations redraw
        // from the cache with the current switch mode and publish the result. Without a start date
        // nothing happens, and initialized stays null.
        if (startDate != null && initialized == null) {
            initialized = true;
            loadByPeriod();
        }else if (initialized != null){
            refreshData(viewModel.getSwitchMode(), false);
        }
    }

    @VisibleForTesting
    public final void readArguments() {
        Bundle bundle = this.getArguments();
        // Reads the argument only once, while all three fields are still unset.
        if (bundle != null && dateArgument == null && startDate == null && endDate == null) {
            dateArgument = bundle.getString("FRAGMENT_DATE");
            // The argument holds "start|end"
            if (dateArgument != null && dateArgument.length()>=2){
                // The pipe is escaped because split takes a regular expression: a value such as
                // a|b gives startDate a and endDate b.
                String [] dates = dateArgument.split("\\|");
                startDate = dates[0];
                endDate = dates[1];
            }
        }
    }

    public final void hideLoader() {
        graficaLoaderIW.setVisibility(View.GONE);
    }

    @VisibleForTesting
    public final void showOrLoad(DateTimeFormatter formatter, ReportPoint loadedReport) {
        // On the daily path, an empty result becomes a placeholder with animation turned off.
        if (hasChartData(loadedReport)) displayData(loadedReport);
        else loadChartData(formatter, true);
    }

    @VisibleForTesting
    public final void loadChartData(DateTimeFormatter formatter, boolean checkCache) {
        // The placeholder is built from startDate alone, cached under this fragment so refreshData
        // reuses it, and published to the tab.
        ReportPoint emptyReport = viewModel.createPoint(startDate, formatter, AzkargaApplication.getAppContext().getString(R.string.chartLabel));
        if (checkCache) emptyReport.setAnimated(false);
        cacheData(emptyReport);
        renderChart(emptyReport, false);
    }

    @VisibleForTesting
    public final void displayData(ReportPoint loadedReport) {
        cacheData(loadedReport);
        renderChart(loadedReport, false);
    }

    public final void updateValueFlags() {
        // Each flag is set once, to true, for the mode the view model holds at render time, and
        // nothing shown resets it.
        if (rightValueShown == null && viewModel.getSwitchMode() == ReportChartType.ReportSwitchMode.RIGHT_VALUE)
            rightValueShown = true;
        if (leftValueShown == null && viewModel.getSwitchMode() == ReportChartType.ReportSwitchMode.LEFT_VALUE)
            leftValueShown = true;
    }

}
