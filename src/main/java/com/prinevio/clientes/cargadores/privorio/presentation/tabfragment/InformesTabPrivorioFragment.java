package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import unnamed.BaseFragment;
import es.prinevio.recargaverde.R;
import unnamed.SnackBarMessage;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.prinevio.clientes.cargadores.privorio.presentation.PrivorioActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.informe.GraficaInformesPrivorioFragment;
import com.prinevio.clientes.cargadores.privorio.presentation.informe.PrivorioInformesDiasActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnimationUtils2;
import unnamed.Charger;
import unnamed.ChargerManager;
import unnamed.ErrorMessageHelper;
import unnamed.GroupedSessionsResult;
import unnamed.LocaleProvider;
import unnamed.ReportChartType;
import unnamed.ReportItem;
import unnamed.ReportListAdapter;
import unnamed.ReportPagerAdapter;
import unnamed.ReportPoint;
import unnamed.ReportViewModel;
import unnamed.PrivorioViewModel;

/**
 * Fragmento contenedor de los informes de consumo de un privorio.
 *
 * <p>Este fragmento gestiona:</p>
 * <ul>
 *   <li>ViewPager horizontal con navegación entre períodos (meses/días)</li>
 *   <li>Switch para alternar entre información de tiempo y potencia</li>
 *   <li>Lista vertical de items correspondiente al punto seleccionado en la gráfica</li>
 *   <li>Navegación a vista detallada por días cuando se selecciona un mes</li>
 *   <li>Mensajes de estado cuando no hay datos o hay un error</li>
 * </ul>
 *
 * <h3>Arquitectura:</h3>
 * <p>El fragmento actúa como coordinador, delegando la presentación de cada período
 * a los fragmentos de gráfica y la lógica de negocio al {@link ReportViewModel}.
 * La comunicación con las gráficas se realiza mediante LiveData.</p>
 *
 * @see ReportViewModel
 * @see GraficaInformesPrivorioFragment
 */
public class InformesTabPrivorioFragment extends BaseFragment {

    // Views principales
    /** ViewPager horizontal para navegación entre períodos (meses/días) */
    @BindView(R.id.viewPagerIW)
    public ViewPager viewPagerIW;
    /** Flecha izquierda para navegación atrás en el ViewPager */
    @BindView(R.id.chevroLeftIW)
    public ImageView chevroLeftIW;
    /** Flecha derecha para navegación adelante en el ViewPager */
    @BindView(R.id.chevroRightIW)
    public ImageView chevroRightIW;
    /** TextView que muestra las fechas del período actual */
    @BindView(R.id.fechasTextViewIW)
    public TextView fechasTextViewIW;
    /** Switch para alternar entre información de tiempo y potencia*/
    @BindView(R.id.switchTiempoKwh)
    public Switch switchTiempoKwh;
    /** Texto "TIEMPO" asociado al switch */
    @BindView(R.id.tvTiempoIW)
    public TextView tvTiempoIW;
    /** Texto "POTENCIA" asociado al switch */
    @BindView(R.id.tvPotenciaIW)
    public TextView tvPotenciaIW;
    /** RecyclerView principal para mostrar la lista de items */
    @BindView(R.id.listadoRecyclerViewIW)
    public RecyclerView listadoRecyclerViewIW;
    /** Skeleton loading para la lista mientras se cargan los datos */
    @BindView(R.id.listadoSkeletonIW)
    public RecyclerView listadoSkeletonIW;
    /** TextView para mostrar mensajes cuando no hay datos disponibles */
    @BindView(R.id.tvSinDatosInformes)
    public TextView tvSinDatosInformes;

    /** Shimmer de la gráfica, se muestra al aplicar un estado sin datos o de error */
    @BindView(R.id.graficaLoader)
    public ShimmerFrameLayout graficaLoader;

    // ViewModels y adaptadores
    /** ViewModel compartido con la actividad padre para datos del privorio */
    public PrivorioViewModel privorioViewModel;
    /** ViewModel específico para la lógica de informes y navegación */
    public ReportViewModel reportViewModel;
    /** Adaptador para el ViewPager que contiene las gráficas */
    public ReportPagerAdapter pagerAdapter;
    /** Adaptador para la lista de items */
    public ReportListAdapter listAdapter;
    /** Listener de cambio de página del ViewPager */
    public ViewPager.OnPageChangeListener pageChangeListener;

    // Configuración inicial
    /** Período inicial a mostrar (días o meses) */
    public ReportChartType.ReportPeriod initialPeriod;
    /** Modo de switch inicial (tiempo o potencia) */
    public ReportChartType.ReportSwitchMode initialSwitchMode;
    /** Indica si la navegación se ha originado por los chevrones */
    public boolean isChevronNavegationTriggered = false;
    /** Fecha inicial seleccionada (si viene desde un período anterior) */
    public String initialSelectedDate;
    /** Items de la vista anterior recibidos por argumentos */
    public List<ReportItem> initialItemsList;
    /** Items mostrados actualmente en la lista */
    public List<ReportItem> currentItems;

    /** Referencia a la gráfica actualmente mostrada en el ViewPager */
    public GraficaInformesPrivorioFragment grafica;

    // LiveData para comunicación reactiva con la UI
    /** LiveData para transmitir reportes seleccionados desde las gráficas */
    public final MutableLiveData<Pair<ReportPoint, GraficaInformesPrivorioFragment>> selectedReportLiveData = new MutableLiveData<>();
    /** LiveData para transmitir mensajes cuando no hay datos en una gráfica específica */
    public final MutableLiveData<Pair<String, GraficaInformesPrivorioFragment>> noDataMessageLiveData = new MutableLiveData<>();

    /**
     * Mapa que relaciona cada gráfica con su selección de reporte actual.
     */
    public final Map<GraficaInformesPrivorioFragment, ReportPoint> reportsByGrafica = new HashMap<>();

    /**
     * Listener de click en los items de la lista.
     */
    public final ReportListAdapter.ItemClickListener createItemClickListener() {
        return (report, position) -> onReportClicked(report, position);
    }

    public final CompoundButton.OnCheckedChangeListener createSwitchListener() {
        return (buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked);
    }

    public final ViewPager.OnPageChangeListener createPageChangeListener(Activity activity) {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                updateChevronVisibility(position);

                // The flag tells a chevron tap apart from a swipe. A swipe marks the list as not
                // loaded, so the idle state in onPageScrollStateChanged keeps the skeleton visible
                // until the new chart publishes a selection through showReportsFor.
                if (!isChevronNavegationTriggered) {
                    // La navegación fue por swipe
                    reportViewModel.setListLoaded(false);
                }
                // The flag is cleared on every page selection, so it only covers the single
                // setCurrentItem call made by a chevron.
                isChevronNavegationTriggered = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The skeleton is shown only while a drag or settle is in progress and there is
                // more than one page. Once idle, the list is shown again only if it has already
                // been marked as loaded.
                if (state != ViewPager.SCROLL_STATE_IDLE && pagerAdapter != null && pagerAdapter.getCount() > 1) {
                    showLoading(true);
                } else if (reportViewModel.isListLoaded()) {
                    showLoading(false);
                }
            }

            public final void updateChevronVisibility(int position) {
                // The chevrons are coloured from the pager's current item, while the date label
                // uses the position that was passed in. The two match when this runs from
                // onPageSelected.
                int currentItem = viewPagerIW.getCurrentItem();
                updateLeftChevron(currentItem, activity);
                updateRightChevron(currentItem, activity);
                updateDateLabel(position);
            }

            public final void updateLeftChevron(int position, Activity activity) {
                int color = position == 0 ? R.color.privorio_chevron_disabled : R.color.privorio_chevron_enabled;
                chevroLeftIW.setColorFilter(ContextCompat.getColor(activity, color));
            }

            public final void updateRightChevron(int position, Activity activity) {
                // The last page is count - 1. For example, with 12 pages the right chevron is
                // disabled at position 11. With a single page both chevrons are disabled.
                int color = position == pagerAdapter.getCount() - 1 ? R.color.privorio_chevron_disabled : R.color.privorio_chevron_enabled;
                chevroRightIW.setColorFilter(ContextCompat.getColor(activity, color));
            }

            public final void updateDateLabel(int position) {
                // This assumes getDateLabels has an entry for every pager position.
                String dateText = reportViewModel.getDateLabels().get(position);
                fechasTextViewIW.setText(dateText);
            }
        };
    }

    // ===============================
    // [MÉTODOS PRINCIPALES]
    //  Métodos del ciclo de vida del Fragment de Informes.
    // ===============================

    /**
     * Lee los argumentos, infla la vista, registra los observadores y carga los informes.
     *
     * @param inflater Inflater para crear la vista
     * @param container Contenedor padre de la vista
     * @param savedInstanceState Estado guardado de la instancia
     * @return Vista inflada y configurada
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The arguments must be read before the view is inflated, because inflateView uses
        // initialSwitchMode to set the switch and loadReports uses the initial period, date and
        // items.
        readArguments();

        Activity activity = getLifecycleActivity();

        View view = inflateView(activity, inflater, container);

        // The observers are registered before loadReports so that a status message set during
        // loading is forwarded to the privorio ViewModel.
        observeViewModels();

        loadReports();

        return view;
    }

    // Maneja resultado devuelto desde la actividad de días
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 is the one used by startActivityForResult in openDaysReport.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 9 && data != null)) {
            String switchValue = data.getStringExtra("INTENT_SWITCH_GRAFICA");
            // The mode is compared ignoring case, and the switch is only touched when the returned
            // mode differs from the current one.
            if (switchValue != null && !switchValue.equalsIgnoreCase(reportViewModel.getSwitchMode().getCadena())) {
                // Sincronizar el switch con el modo devuelto
                ReportChartType.ReportSwitchMode switchMode = ReportChartType.ReportSwitchMode.fromName(switchValue);
                if (switchMode == ReportChartType.ReportSwitchMode.LEFT_VALUE) {
                    selectLeftValue(getLifecycleActivity());
                    // setChecked fires the listener registered in inflateView, which runs the same
                    // select call again through onSwitchChanged.
                    switchTiempoKwh.setChecked(false);
                } else {
                    selectRightValue(getLifecycleActivity());
                    switchTiempoKwh.setChecked(true);
                }
            }
        }
    }

    // Oculta la toolbar de la actividad padre
    @Override
    public void onResume() {
        super.onResume();
        hideParentToolbar();
    }

    // Crea los ViewModels
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getLifecycleActivity();

        // Both ViewModels are scoped to the activity, so any other fragment in the same activity
        // gets the same instances. If there is no activity, both stay null.
        if (activity != null) {
            privorioViewModel = new ViewModelProvider(activity).get(PrivorioViewModel.class);
            reportViewModel = new ViewModelProvider(activity).get(ReportViewModel.class);
            // The report ViewModel is linked to the privorio ViewModel once, at creation.
            reportViewModel.setPrivorioViewModel(privorioViewModel);
        }
    }

    // ==========================================
    // [🧠 MÉTODOS DE LÓGICA DE NEGOCIO Y CARGA DE DATOS]
    //  Gestión de reportes, navegación entre períodos
    //  y manejo de selecciones.
    // ==========================================

    /**
     * Maneja cuando el usuario hace click en un informe específico.
     *
     * <p>Si se está viendo el período mensual, abre la vista detallada
     * por días del item seleccionado.</p>
     *
     * @param item Item del informe seleccionado por el usuario
     * @param position Posición del item en la lista
     */
    private void onReportClicked(ReportItem item, int position) {
        // Solo navegamos a días si estamos viendo período mensual
        if (item != null && reportViewModel.getPeriod() == ReportChartType.ReportPeriod.MESES){
            openDaysReport(item);
        }
    }

    /**
     * Maneja cambios en el switch que alterna entre tiempo y potencia.
     *
     * <p>En la vista de días también notifica el nuevo modo a la actividad.</p>
     *
     * @param buttonView Vista del switch que cambió
     * @param isChecked Estado del switch (true = valor derecho, false = valor izquierdo)
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        Activity activity = getLifecycleActivity();
        if (activity == null) {
            return;
        }

        if (isChecked) {
            selectRightValue(activity);
        } else {
            selectLeftValue(activity);
        }

        // Only the days screen forwards the new mode to its activity, so the activity has it
        // available when this screen returns.
        if(reportViewModel.getPeriod() == ReportChartType.ReportPeriod.DIAS && activity instanceof PrivorioInformesDiasActivity) {
            ((PrivorioInformesDiasActivity) activity).updateSwitchMode(reportViewModel.getSwitchMode());
        }
    }

    /**
     * Navega a la vista detallada por días para el item seleccionado.
     *
     * @param item Item del informe seleccionado que contiene la información
     *             necesaria para inicializar la vista detallada
     */
    public final void openDaysReport(ReportItem item) {
        Activity activity = getLifecycleActivity();

        if (activity == null) return;

        Intent intent = new Intent(activity, PrivorioInformesDiasActivity.class);

        // El item que ha cliqueado en el listado
        if(item.getDate() != null && !item.getDate().isEmpty()) {
            // The extra keys used here are the same keys that readArguments looks for.
            intent.putExtra("graficaConsumoFechaSeleccionada", item.getDate());
        }

        // Solo se copian los datos si es una actividad Privorio con extras
        if (activity instanceof PrivorioActivity && activity.getIntent().getExtras() != null) {

            // Serial number, title and current items are only added when the activity is a
            // PrivorioActivity whose intent has extras.
            intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", ((PrivorioActivity) activity).getSerialNumber());
            intent.putExtra("NOMBRE", activity.getIntent().getExtras().getString("INTENT_TITULO", ""));
            // Copiamos los items de la vista actual para la detallada
            String itemsJsonConsumos = new Gson().toJson(currentItems);
            intent.putExtra("listaItemsConsumoGraficaAnterior", itemsJsonConsumos);
        }

        // Se pasa el modo actual del switch
        intent.putExtra("INTENT_SWITCH_GRAFICA", reportViewModel.getSwitchMode().getCadena());

        // The result is handled in onActivityResult under request code 9.
        startActivityForResult(intent, 9);
    }

    /**
     * Seleccionar el lado derecho del switch
     *
     * @param content Actividad con la que se resuelven los colores
     */
    public final void selectRightValue(Activity content) {
        tvPotenciaIW.setTextColor(ContextCompat.getColor(content, R.color.privorio_text_selected));
        tvTiempoIW.setTextColor(ContextCompat.getColor(content, R.color.privorio_text_unselected));
        reportViewModel.setSwitchMode(ReportChartType.ReportSwitchMode.RIGHT_VALUE);
        // The mode is stored synchronously, while the LiveData value is posted and reaches its
        // observers later on the main thread.
        reportViewModel.getSwitchModeLiveData().postValue(ReportChartType.ReportSwitchMode.RIGHT_VALUE);
    }

    /**
     * Seleccionar el lado izquierdo del switch
     *
     * @param content Actividad con la que se resuelven los colores
     */
    public final void selectLeftValue(Activity content) {
        tvPotenciaIW.setTextColor(ContextCompat.getColor(content, R.color.privorio_text_unselected));
        tvTiempoIW.setTextColor(ContextCompat.getColor(content, R.color.privorio_text_selected));
        reportViewModel.setSwitchMode(ReportChartType.ReportSwitchMode.LEFT_VALUE);
        reportViewModel.getSwitchModeLiveData().postValue(ReportChartType.ReportSwitchMode.LEFT_VALUE);
    }

    /**
     * Ocultar la toolbar de la actividad padre
     */
    public final void hideParentToolbar() {
        Activity activity = getLifecycleActivity();
        if (activity instanceof PrivorioActivity) {
            ((PrivorioActivity) activity).getToolbar().setVisibility(View.GONE);
        }
    }

    public GraficaInformesPrivorioFragment getGrafica() {
        return grafica;
    }
    public Map<GraficaInformesPrivorioFragment, ReportPoint> getReportsByGrafica() {
        return reportsByGrafica;
    }
    public MutableLiveData<Pair<ReportPoint, GraficaInformesPrivorioFragment>> getSelectedReportLiveData() {
        return selectedReportLiveData;
    }
    public final MutableLiveData<Pair<String, GraficaInformesPrivorioFragment>> getNoDataMessageLiveData() {
        return noDataMessageLiveData;
    }

    /**
     * Infla la vista y configura el switch, el ViewPager y las listas
     *
     * @param activity Actividad a la que se adhiere la vista
     * @param inflater Inflador de vistas
     * @param container Contenedor del que nace la vista
     * @return Vista inflada
     */
    public final View inflateView(Activity activity, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_informes_tab_privorio, container, false);
        ButterKnife.bind(this, view);
        // Configurar la vista solo si `activity` existe
        if (activity != null) {
            // Sincronizar el switch con el modo inicial
            if (initialSwitchMode == ReportChartType.ReportSwitchMode.LEFT_VALUE) {
                // The initial mode is stored without posting it to the switch LiveData.
                reportViewModel.setSwitchMode(ReportChartType.ReportSwitchMode.LEFT_VALUE);
                tvTiempoIW.setTextColor(ContextCompat.getColor(activity, R.color.privorio_text_selected));
                tvPotenciaIW.setTextColor(ContextCompat.getColor(activity, R.color.privorio_text_unselected));
                switchTiempoKwh.setChecked(false);
            } else {
                reportViewModel.setSwitchMode(ReportChartType.ReportSwitchMode.RIGHT_VALUE);
                tvPotenciaIW.setTextColor(ContextCompat.getColor(activity, R.color.privorio_text_selected));
                tvTiempoIW.setTextColor(ContextCompat.getColor(activity, R.color.privorio_text_unselected));
                switchTiempoKwh.setChecked(true);
            }
            // The listener is attached after the initial setChecked, so that call does not trigger
            // onSwitchChanged.
            switchTiempoKwh.setOnCheckedChangeListener(createSwitchListener());

            // Configurar el cambio de página
            this.pageChangeListener = createPageChangeListener(activity);

            // The page listener must be created before setupViewPager, because setupViewPager
            // registers it.
            setupViewPager();

            setupRecyclerViews();
        }

        return view;
    }

    /**
     * Carga datos de reportes para el privorio.
     *
     * <p>Sin fecha seleccionada se piden al servicio las sesiones desde el
     * 1 de enero de 2015 hasta hoy; con fecha seleccionada se usan los
     * items recibidos por argumentos.</p>
     */
    public final void loadReports() {

        FragmentActivity activity = getLifecycleActivity();

        // Con fecha seleccionada se muestran los datos recibidos sin llamar al servicio

        if (privorioViewModel.isUnavailable() || initialSelectedDate != null || activity == null) {
            // The unavailable state takes precedence over a selected date. Otherwise, with a date,
            // the pages are built from the items received in the arguments without calling the
            // service.
            if (privorioViewModel.isUnavailable()) {
                applyStatus(activity, AzkargaApplication.getAppContext().getString(R.string.reportsUnavailable), SnackBarMessage.SnackbarType.NEUTRO);
            } else {
                // No grouped result is passed here. The pages come from the period, the date and
                // the items in the arguments.
                showPagerReports(reportViewModel.buildPages(null, initialPeriod, initialSelectedDate, initialItemsList));
            }
            return;
        }

        try {
          Charger charger = privorioViewModel.getCharger().getValue();

            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy", LocaleProvider.getLocale());

            // Fecha inicial: 1 de enero de 2015
            Date startDate = formatter.parse("01012015");

            // If parsing fails, parse throws and the catch block handles it. This fallback only
            // applies to a null result, and it makes the range start now.
            if (startDate == null) {
                startDate = new Date();
            }

            Date endDate = new Date();

            long startDateMillis = startDate.getTime();
            long endDateMillis = endDate.getTime();

            // The loading state is turned on before the request and turned off in the observer
            // whether the result succeeds or fails.
            MainActivity.setLoading(activity, true);

            // Llamada para obtener todas las sesiones en el rango de fechas
            ChargerManager.getInstance().getMonthlyGroupedSessions(charger, startDateMillis, endDateMillis).observe(getViewLifecycleOwner(), new Observer<GroupedSessionsResult>() {
                @Override
                public void onChanged(GroupedSessionsResult result) {
                    // A result only counts as valid when it is not null, its status is not ERROR,
                    // it has no error and it contains at least one item. Anything else is shown as
                    // an error.
                    if (result != null && result.getStatus() != GroupedSessionsResult.ResponseStatus.ERROR && result.getMessage() == null && !result.getData().isEmpty())
                    {
                        GroupedSessionsResult reportes = result;

                        // Generar reporte desde datos agrupados
                        showPagerReports(reportViewModel.buildPages(reportes, initialPeriod, null, null));

                    } else {
                        // Informar con el mensaje de error de la respuesta
                        applyStatus(activity, ErrorMessageHelper.getErrorMessage(result), SnackBarMessage.SnackbarType.ERROR);
                    }
                    MainActivity.setLoading(activity, false);
                }
            });
        } catch (Exception e) {
            // Any exception while preparing the request is reported as a generic reports error,
            // without disabling the controls the way applyStatus does.
            reportViewModel.getStatusMessage().setValue(new SnackBarMessage(AzkargaApplication.getAppContext().getResources().getString(R.string.reportsError), SnackBarMessage.SnackbarType.ERROR));
        }
    }


    /**
     * Configura los RecyclerViews para mostrar listados de reportes de manera vertical.
     *
     * <p>La función configura tanto el RecyclerView principal que muestra la lista
     * como el RecyclerView secundario que muestra el skeleton/loading</p>
     */
    public final void setupRecyclerViews() {
        // Configurar LayoutManager para mostrar reportes de manera vertical
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        // The list uses reverse layout and stacks from the end. Together with the scroll to size -
        // 1 in showReportsFor, this starts the list at the last item.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        listadoRecyclerViewIW.setLayoutManager(layoutManager);
        // The skeleton uses a normal top-to-bottom layout.
        listadoSkeletonIW.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        // Inicializar adaptador principal con lista vacía, se cargarán después
        listAdapter = new ReportListAdapter(new ArrayList<>(), createItemClickListener());

        // Inicializar RecyclerView para mostrar el loading
        ReportListAdapter skeletonAdapter = new ReportListAdapter(reportViewModel.getSkeletonItems(), null);

        listadoRecyclerViewIW.setAdapter(listAdapter);
        listadoSkeletonIW.setAdapter(skeletonAdapter);
    }

    /**
     * Configura el ViewPager principal que contiene las gráficas.
     *
     * <p>Configura la dimensión del ViewPager, desactiva la pre-carga
     * de páginas y conecta el listener de cambio de página.</p>
     */
    public final void setupViewPager() {
        // Configurar dimensiones específicas del ViewPager
        viewPagerIW.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.privorio_report_pager_height)
        ));

        // Desactivar pre-carga de páginas adyacentes
        viewPagerIW.setOffscreenPageLimit(0);

        // Agregar el listener de cambio de página
        viewPagerIW.addOnPageChangeListener(pageChangeListener);
    }

    // ===============================
    // [🔄 MÉTODOS DE ANIMACIONES Y EFECTOS VISUALES]
    //  Estados de carga (loading) y efectos de fade.
    // ===============================

    /**
     * Alterna entre la lista y el skeleton de carga.
     */
    public final void showLoading(boolean isLoading) {

        // Cuando está cargando, ocultamos la lista principal y mostramos el skeleton
        if (isLoading) {
            listadoRecyclerViewIW.setVisibility(View.GONE);
            listadoSkeletonIW.setVisibility(View.VISIBLE);
        } else {
            // Solo hacer la transición si la lista está oculta y el skeleton visible
            if (listadoRecyclerViewIW.getVisibility() != View.VISIBLE && listadoSkeletonIW.getVisibility() == View.VISIBLE) {
                // Hacemos una transición suave de transparente a opaco
                AnimationUtils2.animateAlpha(listadoRecyclerViewIW, 0f, 1f, 500, 0);

                // Desaparece el skeleton de loading
                listadoSkeletonIW.setVisibility(View.GONE);
            }
        }
    }

    // ===============================
    // [📝 MÉTODOS AUXILIARES]
    //  Observadores, procesamiento de parámetros y utilidades diversas.
    // ===============================

    /**
     * Registra los observadores de mensajes de estado, selección de reportes y mensajes sin datos.
     */
    public final void observeViewModels() {
        observeStatusMessages();
        observeReportSelection();
        observeNoDataMessage();
    }

    /**
     * Maneja cuando se selecciona un reporte específico en una gráfica.
     *
     * <p>Solo se procesa si la selección pertenece a la gráfica actualmente visible.</p>
     *
     * @param data               Punto seleccionado y gráfica de origen
     */
    public final void onReportSelected(Pair<ReportPoint, GraficaInformesPrivorioFragment> data) {
        // Validar que los datos recibidos sean válidos
        if (data == null || data.first == null || data.second == null) return;
        // Solo procesar si el selector pertenece a la gráfica actualmente visible
        if (!data.second.equals(getGrafica())) return;

        // Procesar el reporte seleccionado para mostrar sus items correspondientes
        showReportsFor(data.first);
    }


    /**
     * Muestra en la lista los items del punto seleccionado
     * @param currentSession Punto seleccionado en la gráfica
     */
    public final void showReportsFor(ReportPoint currentSession) {
        // Obtener los items a partir del reporte actual
        List<ReportItem> items = reportViewModel.getItemsFor(currentSession, false);
        // Actualizar la lista de reportes actual
        if (items != null) {
            // currentItems is what openDaysReport serialises for the days screen, so it must
            // follow the visible selection.
            currentItems = items;
            // Mostrar resultados en el adapter de la lista
            listAdapter.setItems(items);
            // Hacer scroll al último elemento
            listadoRecyclerViewIW.scrollToPosition(items.size() - 1);

            // Acaba el skeleton loading
            showLoading(false);

            // Marcar la lista como cargada
            reportViewModel.setListLoaded(true);
        }
    }

    /**
     * Navega a la página anterior del ViewPager.
     *
     */
    @OnClick(R.id.chevroLeftIW)
    public void submitChevronLeft() {
        // The chevron flag is set only when navigation will really happen, so a tap at either end
        // leaves it unchanged.
        if (viewPagerIW != null && viewPagerIW.getCurrentItem() > 0) {
            isChevronNavegationTriggered = true;
            int currentItem = viewPagerIW.getCurrentItem();
            viewPagerIW.setCurrentItem(currentItem - 1, true);
        }
    }

    /**
     * Navega a la página siguiente del ViewPager.
     *
     */
    @OnClick(R.id.chevroRightIW)
    public void submitChevronRight() {
        // This also requires an adapter, because the upper bound comes from its count.
        if (viewPagerIW != null && pagerAdapter != null && viewPagerIW.getCurrentItem() < pagerAdapter.getCount() - 1) {
            isChevronNavegationTriggered = true;

            int currentItem = viewPagerIW.getCurrentItem();
            viewPagerIW.setCurrentItem(currentItem + 1, true);
        }
    }

    /**
     * Establece un estado sin datos o de error: deshabilita el switch y los chevrones,
     * muestra el shimmer de la gráfica y publica el mensaje
     * @param context Actividad con la que se resuelven los colores
     * @param infoMessage Mensaje de información
     * @param kind Tipo de mensaje
     */
    public final void applyStatus(Activity context, String infoMessage , SnackBarMessage.SnackbarType kind) {
        // The disabled state is never reverted within this class.
        switchTiempoKwh.setEnabled(false);
        chevroLeftIW.setColorFilter(ContextCompat.getColor(context, R.color.privorio_chevron_disabled));
        chevroRightIW.setColorFilter(ContextCompat.getColor(context, R.color.privorio_chevron_disabled));

        chevroLeftIW.setClickable(false);
        chevroRightIW.setClickable(false);

        graficaLoader.setVisibility(View.VISIBLE);

        reportViewModel.getStatusMessage().setValue(new SnackBarMessage(infoMessage, kind));

    }

    /**
     * Muestra u oculta el mensaje de no datos de una gráfica particular
     *
     * <ul>
     *   <li>Muestra el mensaje si viene de la gráfica visible</li>
     *   <li>Lo oculta si viene de la gráfica visible sin mensaje o si no hay mensaje</li>
     * </ul>
     *
     * @param data               Mensaje y gráfica de origen
     */
    public final void onNoDataMessage(Pair<String, GraficaInformesPrivorioFragment> data) {

        // The message is shown only when it comes from the visible chart. It is hidden when the
        // visible chart sends no message, or when any chart sends a null message.
        if (data != null && data.first != null && (getGrafica().equals(data.second))
        ) {
            tvSinDatosInformes.setVisibility(View.VISIBLE);
            tvSinDatosInformes.setText(data.first);
        } else if ((data != null && ((getGrafica().equals(data.second)) || (data.first == null)))) {
            tvSinDatosInformes.setVisibility(View.GONE);
        }
    }

    /**
     * This maps page index to a pair of strings produced by buildPages.
     */
    public final void showPagerReports(Map<Integer, Pair<String, String>> itemsMensuales) {
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) return;

        // The adapter is created once and reused, and its pages are replaced on each call.
        if(pagerAdapter == null) {
            pagerAdapter = new ReportPagerAdapter(activity.getSupportFragmentManager());
        }
        viewPagerIW.setAdapter(pagerAdapter);
        pagerAdapter.setPages(itemsMensuales);
        if(initialSelectedDate == null) {
            // With no selected date the pager opens on the last page. For example, with 5 pages it
            // opens at item 4.
            viewPagerIW.setCurrentItem(pagerAdapter.getCount() - 1, false);
        } else {
            viewPagerIW.setCurrentItem(reportViewModel.getSelectedPosition(), false);
        }
        int position = pagerAdapter.getCount()-1;
        // setCurrentItem to the item that is already current does not trigger onPageSelected. This
        // happens when there is one page or fewer, or when the selected position is 0. For
        // example, with 1 page the target is 0, which is already current.
        boolean isLastPage = pagerAdapter.getCount() <= 1;

        if(initialSelectedDate != null) {
            position = ( reportViewModel.getSelectedPosition());
            isLastPage = (reportViewModel.getSelectedPosition() == 0);
        }

        // El ViewPager no notifica la página inicial en estos casos, se hace a mano
        if(isLastPage && position != -1) {
                pageChangeListener.onPageSelected(position);
        }
    }

    // Reenviar los mensajes de estado al ViewModel del privorio
    public final void observeStatusMessages() {
        // Only non-null messages are passed on to the privorio ViewModel, which displays them.
        reportViewModel.getStatusMessage().observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                privorioViewModel.getStatusMessage().setValue(message);
            }
        });
    }

    // Escuchar cambios en el LiveData selectedReportLiveData
    public final void observeReportSelection() {
        getSelectedReportLiveData().observe(getViewLifecycleOwner(), data -> {
            onReportSelected(data);
        });
    }
    // Escuchar cuando una gráfica emite mensaje de no datos
    public final void observeNoDataMessage() {
        getNoDataMessageLiveData().observe(getViewLifecycleOwner(), data -> {
            onNoDataMessage(data);
        });
    }

    /**
     * Lee los argumentos pasados al fragmento
     *
     * <ul>
     *   <li>Si hay fecha seleccionada, recupera el período, el switch, la fecha y los items anteriores</li>
     *   <li>Si no, se inicializa con meses y el valor derecho del switch</li>
     * </ul>
     */
    public final void readArguments() {
        Bundle args = getArguments();
        // The presence of a selected date decides whether this is the detailed view opened from a
        // month.
        if (args != null && args.getString("graficaConsumoFechaSeleccionada") != null) {
            // Recuperar el switch y el período seleccionado
            String diasPeriodoSwitch = args.getString("INTENT_PERIODO_GRAFICA", ReportChartType.ReportPeriod.MESES.getValue());
            // Missing period or switch extras fall back to MESES and RIGHT_VALUE.
            String switchItemDiasClickado = args.getString("INTENT_SWITCH_GRAFICA", ReportChartType.ReportSwitchMode.RIGHT_VALUE.getCadena());

            // Obtenemos el período inicial de la vista
            initialPeriod = ReportChartType.ReportPeriod.fromValue(diasPeriodoSwitch);
            // Obtenemos el switch inicial de la vista
            initialSwitchMode = ReportChartType.ReportSwitchMode.fromName(switchItemDiasClickado);
            // Obtenemos la fecha seleccionada y la lista de items anterior
            initialSelectedDate = args.getString("graficaConsumoFechaSeleccionada", null);
            Type itemListType = new TypeToken<List<ReportItem>>() { }.getType();
            // If the items extra is missing, Gson returns null for a null string, so
            // initialItemsList stays null.
            initialItemsList = new Gson().fromJson(args.getString("listaItemsConsumoGraficaAnterior"), itemListType);
        } else {
            // Atributos por defecto
            initialPeriod = ReportChartType.ReportPeriod.MESES;
            initialSwitchMode = ReportChartType.ReportSwitchMode.RIGHT_VALUE;
            // This branch leaves initialItemsList unchanged.
            initialSelectedDate = null;
        }
    }

    public void setGrafica(GraficaInformesPrivorioFragment grafica) {
        this.grafica = grafica;
    }
}
