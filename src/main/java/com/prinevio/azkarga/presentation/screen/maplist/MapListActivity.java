package com.prinevio.azkarga.presentation.screen.maplist;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.R;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.ChargingSpotMarkerSerializable;
import com.prinevio.azkarga.domain.model.LocationData;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SearchViewModel;
import unnamed.AnalyticsTracker;
import unnamed.InspirationalPhraseNavigator;
import androidx.annotation.Nullable;
import unnamed.AppBaseActivity;
import unnamed.InspirationalPhraseViewModel;
import unnamed.ScreenViewModelFactory;
import unnamed.ActivityMapListBinding;
import unnamed.KeyboardUtils;

/**
 * Pantalla de listado de puntos de carga con búsqueda.
 * Esta Activity muestra:
 * - Una lista (RecyclerView) de puntos de carga (cargados desde {@link MapFragment#getSerializableMarkers()}).
 * - Un campo de búsqueda (SearchView) para filtrar la lista por nombre de ubicación.
 * - Un encabezado con botones de navegación (atrás).
 *
 * Al seleccionar un punto de carga, devuelve el identificador y metadatos del spot a la
 * pantalla llamante mediante {@code setResult(5151)}.
 */
public class MapListActivity extends AppBaseActivity {

    /** Binding de la vista. */
    public ActivityMapListBinding binding;

    /** Lista completa de spots disponibles sin filtrar. */
    public List<ChargingSpotMarkerSerializable> allSpots;

    /** Lista filtrada actual mostrada en la UI. */
    public List<ChargingSpotMarkerSerializable> filteredSpots;

    /**
     * Passed to the presenter when phrases arrive.
     */
    public AccountManager accountManager;

    /** ViewModel de búsqueda. */
    public SearchViewModel searchViewModel;

    /** ViewModel para frases inspiracionales. */
    public InspirationalPhraseViewModel chargingSpotsViewModel;

    /** Navegador para mostrar frases. */
    public InspirationalPhraseNavigator presenter;

    /** Factory para inyección de ViewModels en Activities. */
    public ScreenViewModelFactory viewModelFactory;

    /**
     * Ciclo de vida: creación de la Activity.
     *
     * Orden lógico de inicialización:
     * 1) Inflate del binding y {@link #setContentView(View)}.
     * 2) Inyección de dependencias.
     * 3) Recuperación de la lista de markers desde {@link MapFragment#getSerializableMarkers()}.
     * 4) Log de analítica de vista.
     * 5) Configuración de toolbar, ViewModels, búsqueda y RecyclerView.
     * 6) Primer render con {@code refreshList()}.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1) Inflar binding y montarlo como contenido
        binding = ActivityMapListBinding.inflate(this.getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // 2) Inyección de dependencias
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // 3) Obtener los markers desde el MapFragment
        allSpots = MapFragment.getSerializableMarkers();

        // 4) Telemetría: registrar vista de pantalla
        logScreenView();

        // 5) Configuración de componentes
        setupToolbar();
        // setupViewModels needs the viewModelFactory from the injection step above.
        setupViewModels();
        setupSearch();
        // Must run before refreshList. It installs the layout manager and divider, and refreshList
        // then replaces its empty adapter with one holding allSpots.
        setupRecycler();

        // 6) Primer pintado de la lista
        refreshList();
    }

    /**
     * Ciclo de vida: se vuelve a mostrar la pantalla.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only after creation.
        presenter.checkAccountFlags(chargingSpotsViewModel, chargingSpotsViewModel.getUserIdOrDefault());
        presenter.finishIfNoPhrases(this);
        showHint();
    }

    /**
     * Gestión del botón "Atrás" del sistema.
     * Se mantiene el comportamiento por defecto y se informa al presenter para resetear flags.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both header back controls route here too, so every way back resets the presenter flags.
        presenter.resetFlags();
    }

    /** Aplica el color de recurso indicado a la lista y a la vista raíz. */
    private void showHint() {
        applyStatusBarColor(Integer.valueOf(R.color.status_bar_default), binding.spotList, binding.getRoot());
    }

    /**
     * Configura la cabecera:
     * - Oculta los botones que no se usan en esta pantalla.
     * - Conecta los botones de volver con métodos locales.
     */
    private void setupBackButtons() {
        binding.header.actionButton.setVisibility(View.GONE);
        binding.header.secondaryActionButton.setVisibility(View.GONE);
        // Both back controls go through onBackPressed so they share its flag reset.
        binding.header.backIcon.setOnClickListener(this::onBackClick);
        binding.header.backButton.setOnClickListener(this::onSecondaryBackClick);
    }

    /** Los botones de navegación vuelven atrás. */
    public final void onBackClick(View v) {
        this.onBackPressed();
    }

    public final void onSecondaryBackClick(View v) {
        this.onBackPressed();
    }

    /** Crea ViewModels necesarios e instala observadores. */
    private void setupViewModels() {
        // ViewModel de frases inspiracionales y su observer.
        chargingSpotsViewModel = (new ViewModelProvider(this, viewModelFactory)).get(InspirationalPhraseViewModel.class);
        // The observer is tied to this activity's lifecycle. Updates arrive only while it is
        // active.
        chargingSpotsViewModel.getPhrases().observe(this, this::onSpotsLoaded);

        // ViewModel de búsqueda
        searchViewModel = (new ViewModelProvider(this, viewModelFactory)).get(SearchViewModel.class);
    }

    /** Configura la cabecera y la vista raíz. */
    private void setupToolbar() {
        setupBackButtons();
        KeyboardUtils.configureRootView(this, binding.getRoot());
    }

    /**
     * Envía analítica de {@code screen_view} con nombre de pantalla {@code mapList}.
     */
    private void logScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "mapList");
        AnalyticsTracker.logEvent(this, "screen_view", bundle);
    }

    /**
     * Recarga la lista a partir de {@link #allSpots}.
     * - Si hay elementos: muestra {@code RecyclerView} y oculta el estado vacío.
     * - Si no hay elementos: muestra el layout "noResultsBox".
     * El adapter se crea con su clickListener (cuando el usuario elige un spot).
     */
    public final void refreshList() {
        // allSpots must be non-null. An empty list shows noResultsBox instead of the list.
        if (!allSpots.isEmpty()) {
            binding.noResultsBox.setVisibility(View.GONE);
            binding.resultsLayout.setVisibility(View.VISIBLE);
            binding.spotList.setVisibility(View.VISIBLE);

            ChargingSpotAdapter adapter = new ChargingSpotAdapter(
                    allSpots,
                    this,
                    (id, isInteroperable, position) -> returnSelectedSpot(id, isInteroperable, position)
            );

            binding.spotList.setAdapter(adapter);
        } else {
            binding.noResultsBox.setVisibility(View.VISIBLE);
            binding.resultsLayout.setVisibility(View.GONE);
            binding.spotList.setVisibility(View.GONE);
        }
    }


    /** Configura el RecyclerView con adapter vacío y separador simple. */
    public final void setupRecycler() {

        // Placeholder with no rows, so its null listener is never reached. refreshList replaces
        // it.
        ChargingSpotAdapter adapter = new ChargingSpotAdapter(
                new ArrayList<>(), this, null
        );

        binding.spotList.setAdapter(adapter);
        binding.spotList.addItemDecoration(new DividerItemDecoration(this, 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.spotList.setLayoutManager(layoutManager);
    }

    /**
     * Configura el SearchView y el comportamiento asociado:
     * - Al hacer click en el buscador, se expande (setIconified(false)).
     * - Al tocar la lista, se oculta el teclado.
     * - Al cerrar el buscador, reestablece la lista completa.
     * - Aplica el filtrado cada vez que cambia el texto, y oculta el teclado al enviar.
     */
    public final void setupSearch() {
        binding.searchView.setOnClickListener(this::expandSearch);
        binding.spotList.setOnTouchListener(this::onSearchTouch);
        binding.searchView.setOnCloseListener(this::onSearchClosed);

        // Text changes filter on every call and a submit only hides the keyboard. Both return
        // true, marking the event as handled.
        SearchView.OnQueryTextListener queryListener = new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MapListActivity.applyQueryFromView(MapListActivity.this, newText);
                return true;
            }
            @Override
            public boolean onQueryTextSubmit(String query) {
                KeyboardUtils.hideKeyboard(binding.searchView);
                return true;
            }
        };
        binding.searchView.setOnQueryTextListener(queryListener);

        EditText searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        searchEditText.setOnEditorActionListener(this::onSearchEditorAction);
    }

    /** Oculta el teclado al tocar la lista. */
    public final boolean onSearchTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(binding.searchView);
        v.performClick();
        // Returning false leaves the touch unconsumed, so the list still scrolls.
        return false;
    }

    /** Maneja el cierre del SearchView (muestra todos los spots). */
    public final boolean onSearchClosed() {
        showAllSpots();
        // Returning false keeps SearchView's default close behaviour after the full list is
        // restored.
        return false;
    }

    /** Oculta el teclado al enviar la búsqueda. */
    public final boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // For the search action the keyboard is hidden and false lets default handling continue. Every
        // other action is reported as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            return false;
        }
        return true;
    }

    public final void expandSearch(View v) {
        binding.searchView.setIconified(false);
    }

    /** Callback del ViewModel de frases: emite nuevas frases. */
    public final void onSpotsLoaded(List pinned_messages){
        presenter.openPhrasesFor(pinned_messages, this, chargingSpotsViewModel, accountManager);
    }

    /**
     * Punto centralizado de filtrado: delega en {@link #filterSpots(String)}.
     * Se invoca al cambiar el texto de búsqueda.
     */
    public static void applyQueryFromView(MapListActivity self, String query) {
        self.filterSpots(query);
    }

    /** Acceso al binding desde clases anónimas. */
    public static ActivityMapListBinding getBinding(MapListActivity self) {
        return self.binding;
    }

    /**
     * Cierra la Activity devolviendo el spot seleccionado ({@code id}) y metadatos.
     */
    public final void returnSpotFromList(final long id, final boolean isInteroperable, final LatLng position) {
        // The extra keys and result code 5151 must match exactly what the calling screen reads.
        // returnSelectedSpot writes the same ones.
        Intent intent = new Intent();
        intent.putExtra("ChargingSpotId", id);
        intent.putExtra("isIndInteroperable", isInteroperable);
        intent.putExtra("charginSpotPosition", position);
        setResult(5151, intent);
        finish();
    }

    /**
     * Filtra {@link #allSpots} por la query introducida.
     * - Verifica que la query tenga más de 2 caracteres.
     * - Elimina comas, pasa a mayúsculas, divide por espacios y comprueba que cada token
     *   está contenido en {@code cuprName} del spot (si no viene vacío).
     */
    public final void filterSpots(String query) {
        // Queries of 0 to 2 characters show the full list. "abc" is the shortest query that
        // filters.
        if (query.length() > 2) {
            filteredSpots = new ArrayList<>();
            // "Main st, north" becomes ["MAIN", "ST", "NORTH"]. A leading space adds an empty
            // token, which every name contains.
            List<String> searchTerms = Arrays.asList(query.toUpperCase().replace(",", "").split("\\s+"));
            for (ChargingSpotMarkerSerializable spot : allSpots) {
                LocationData locationData = (LocationData) spot.getLocationData();
                String cuprName = "";
                if (locationData != null && locationData.getCuprName() != null) {
                    cuprName = locationData.getCuprName().toUpperCase();
                }
                boolean matchesAll = true;
                for (String term : searchTerms) {
                    // A spot with no location data or no name is always kept, because its empty
                    // name skips every term test.
                    if (!cuprName.isEmpty() && !cuprName.contains(term)) {
                        matchesAll = false;
                        break;
                    }
                }
                if (matchesAll) {
                    filteredSpots.add(spot);
                }
            }
            showSpots(filteredSpots);
        } else {
            showAllSpots();
        }
    }

    /** Restablece la lista mostrando todos los spots. */
    public final void showAllSpots() {
        // filteredSpots now refers to the same list as allSpots, not a copy.
        this.filteredSpots = this.allSpots;
        showSpots(filteredSpots);
    }

    /** Devuelve el spot seleccionado al llamante. */
    public final void returnSelectedSpot(final long id, final boolean isInteroperable, final LatLng position) {
        Intent intent = new Intent();
        intent.putExtra("ChargingSpotId", id);
        intent.putExtra("isIndInteroperable", isInteroperable);
        intent.putExtra("charginSpotPosition", position);
        setResult(5151, intent);
        finish();
    }

    /**
     * Pinta en la UI una lista concreta (filtrada) de spots:
     * - Si hay elementos: muestra el {@code RecyclerView} y crea un adapter con click
     *   que devuelve el spot seleccionado a la Activity llamante.
     * - Si está vacía: muestra layout "noResultsBox".
     */
    public final void showSpots(List<ChargingSpotMarkerSerializable> spots) {
        if (!spots.isEmpty()) {
            binding.noResultsBox.setVisibility(View.GONE);
            binding.resultsLayout.setVisibility(View.VISIBLE);
            binding.spotList.setVisibility(View.VISIBLE);

            // A new adapter is built on each call. Row taps return through returnSpotFromList.
            ChargingSpotAdapter adapter = new ChargingSpotAdapter(
                    spots,
                    this,
                    (id, isInteroperable, position) -> returnSpotFromList(id, isInteroperable, position)
            );

            binding.spotList.setAdapter(adapter);
        } else {
            binding.noResultsBox.setVisibility(View.VISIBLE);
            binding.resultsLayout.setVisibility(View.GONE);
            binding.spotList.setVisibility(View.GONE);
        }
    }
}
