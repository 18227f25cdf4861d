/*
 * Lists the socket groups of the charging spots passed in through setSpots, lets the user pick
 * one, and starts a reservation or a charge for it. The selection (spot, logical and physical
 * socket ids, parking restrictions, pending spot ids) lives in static fields, so every instance
 * and every caller of the static accessors shares one copy. setSpots must run before the view is
 * created; onViewCreated then builds the view models, the list, the search field and any action
 * left pending by the parent SpotDetailFragment. A pick arrives through onRangeSelected, which
 * updates the selection and the buttons; the buttons lead to startReservation or startCharging,
 * and both pass through account and transaction checks in proceedWithCharge. Charging ends in
 * loadValidation, whose LiveData results choose a vehicle, load order and autocharge data and
 * finally open RechargeActivity; results come back through onActivityResult under request codes
 * 5000, 6000 and 1.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.ChargingSpotStatusCodeDataMapper;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ParkingRestriction;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.ErrorType;
import com.prinevio.azkarga.presentation.screen.corporatedialog.CorporateDialogFragment;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeActivity;
import com.prinevio.azkarga.presentation.screen.reservation.ReservationActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsMapActivity;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActionDialogView;
import unnamed.AnalyticsTracker;
import unnamed.AutochargeListener;
import unnamed.CacheDataStore;
import unnamed.SocketGroupAdapter;
import unnamed.ChargingSpotViewModel;
import unnamed.ClickBinder;
import unnamed.StringDefaults;
import unnamed.DialogData;
import unnamed.EnabledListener;
import unnamed.FeatureFlags;
import unnamed.JsonHelper;
import unnamed.KeyboardUtils;
import unnamed.LoadingHelper;
import androidx.annotation.Nullable;
import unnamed.ObjectCopier;
import unnamed.RangeCallback;
import unnamed.RechargeCallback;
import unnamed.StartChargingFlowViewModel;
import unnamed.Refreshable;
import unnamed.ResetHandler;
import unnamed.ScreenBinding;
import unnamed.ScrollDirectionDetector;
import unnamed.SnackBarMessage;
import unnamed.SocketPriceCalculator;
import unnamed.SpotInfoUpdater;
import unnamed.SpotItem;
import unnamed.SpotItemAdapter;
import unnamed.SpotViewModel;
import unnamed.TextFormatter;
import kotlin.Unit;
import unnamed.ScreenViewModelFactory;

/**
 * Fragment que representa la pestaña de recarga en la vista de detalle de un punto de carga.
 *
 * Muestra la información del punto seleccionado y permite:
 * - seleccionar sockets,
 * - consultar disponibilidad,
 * - iniciar reserva o carga,
 * - y realizar validaciones previas según el estado del usuario.
 *
 * Este fragment coordina la interacción entre la UI, los ViewModels y los distintos flujos
 * de negocio relacionados con la recarga y reserva.
 */
public class TabRechargeFragment extends BaseFragment implements RangeCallback, Refreshable, AutochargeListener {

    /**
     * Static, so the index survives across instances; -1 means nothing is selected, and both
     * selectSingleAvailableSocket and resetSelection put it back to -1.
     */
    public static int selectedPosition = -1;
    public SocketGroupAdapter spotAdapter;
    public boolean rechargeInProgress = false;
    public boolean reservationInProgress = false;
    public boolean connectedHose = false;
    /**
     * Static and nullable; it stays null until a socket is selected and is passed as the spot id
     * to every view model call and intent below.
     */
    public static Long selectedSpotId;
    /**
     * Primitive twin of selectedPhysicalSocketRef; -1 means none, and autoSelectSocket compares
     * socket physical ids against this value.
     */
    public static long selectedPhysicalSocketId = -1L;
    /**
     * Static selection read through getSelectedSpot(); startReservation, startCharging,
     * startCharge and isCuprUser dereference it without a check, so a socket must be selected
     * before those run.
     */
    public static ChargingSpot selectedSpot;
    /**
     * Stays null until setSpots; onViewCreated skips all setup when it is null or empty, and most
     * list-building methods iterate it directly.
     */
    public List<ChargingSpot> spots = null;
    /**
     * Static and set from the chosen group's restriction list; getParkingRestrictionId reads its
     * size, so it must be set before a recharge configuration arrives.
     */
    public static List<ParkingRestriction> parkingRestrictions;
    /**
     * Nullable companion of selectedPhysicalSocketId, set by onRangeSelected and sent to the
     * recharge view model and to the activities that are opened.
     */
    public static Long selectedPhysicalSocketRef;
    /**
     * Nullable logical socket id, written by selectSocket and passed as the logical id in intents
     * and in the pending-payment dialog.
     */
    public static Long selectedLogicalSocketRef;
    /**
     * Every ViewModelProvider call in this class uses this factory; ensureViewModel creates
     * nothing while it is still null.
     */
    public ScreenViewModelFactory viewModelFactory;
    public static long selectedLogicalSocketId = -1L;
    /**
     * Set only when a parent fragment exists, which is why updateButtons checks it for null before
     * pushing the selected spot.
     */
    public SpotViewModel parentViewModel;
    /**
     * Becomes true once exactly one socket group is chosen; it gates the enabled state of both
     * buttons and whether panelOne stays visible.
     */
    public boolean singleSocketMode = false;
    /**
     * The first vehicle flagged as default, or null when none is; it decides between loadOrder and
     * loadSupportsAutocharge in refreshVehicleState.
     */
    public VehicleWrapper selectedVehicle;
    /**
     * Copied from the findUser result in onUserLoaded; handleUserFlow and handleReserveBranch
     * branch on it together with isDeltaCustomer.
     */
    public boolean isFicticiousAddress = false;
    public boolean isDeltaCustomer = false;
    /**
     * Free or paid state of the last socket given to onRangeSelected; trackChargeClick reports it
     * as the charge condition.
     */
    public boolean freeCharge = false;
    public ScreenBinding binding;
    public boolean isDeleting = false;
    public String searchText = null;
    /**
     * Records which button started the flow, so that when findUser answers later, onUserLoaded
     * resumes the same action.
     */
    public boolean isChargeAction = false;
    /**
     * Set by sendAccountRequest and cleared by onDataReady, so only a registration started here
     * restarts the reservation, and only once.
     */
    private boolean awaitingRegistration = false;


    /**
     * Search suggestions, rebuilt from spots by refreshFilteredList and narrowed by
     * filterSpotItems on each text change.
     */
    public ArrayList<SpotItem> allItems = new ArrayList<>();
    public ResetHandler resetHandler = null;
    /**
     * Static list that startReservation and startCharging fill with the id of every listed spot
     * before opening the pending-payment dialog.
     */
    public static List<Long> pendingSpotIds = new ArrayList<>();
    public static boolean socketPreselected = false;
    public SpotInfoUpdater spotInfoUpdater = null;
    /**
     * While true, onResume calls autoSelectSocket, which tries to select selectedPhysicalSocketId
     * in the first spot and then clears the flag.
     */
    public static boolean autoSelectPending = false;
    /**
     * Holds the last AVAILABLE or EV_CONNECTED group seen by selectSingleAvailableSocket, together
     * with candidateSpot and candidateRestrictions.
     */
    public ChargingSocketGroup candidateSocketGroup = null;
    public ChargingSpot candidateSpot = null;
    public List<ParkingRestriction> candidateRestrictions = null;
    /**
     * Copied from the parent SpotDetailFragment in handlePendingAction; reserveMatchingSocket
     * looks for a socket with this physical id.
     */
    public Long pendingSocketId;
    public String pendingAction;
    public ChargingSpotViewModel chargingViewModel;
    /**
     * Told true when the scroll view moves up and false when it moves down; setDetailsListener
     * sets it, and while it is null scrolling is ignored.
     */
    public EnabledListener scrollListener = null;
    public RechargeCallback rechargeCallback;
    public AccountManager accountManager;
    public ChargingSpotStatusCodeDataMapper statusCodeMapper;
    /**
     * Copy of the selected spot that keeps only the socket groups whose logical id matches the
     * last selectSocket call; getDetailSpot exposes it.
     */
    public ChargingSpot detailSpot;
    /**
     * Group behind the current selection; onRangeSelected reads its logic status, and
     * openReservationActivity sends it as an extra.
     */
    public ChargingSocketGroup selectedSocketGroup;
    public StartChargingFlowViewModel rechargeViewModel;

    /**
     * Asigna el manejador encargado de reiniciar la vista.
     *
     * Se utiliza para volver al estado inicial de la pantalla
     *
     * @param resetHandler interfaz de reinicio de vista
     */
    public void setResetHandler(ResetHandler resetHandler) {
        this. resetHandler = resetHandler;
    }

    /**
     * Writes the same field as setResetHandler, so whichever of the two runs last decides which
     * handler resetSelection calls.
     */
    public void setSocketListener(ResetHandler resetHandler) {
        this.resetHandler = resetHandler;
    }

    /**
     * Asigna el componente al que se notifica el punto de recarga seleccionado.
     *
     * @param updater componente a notificar
     */
    public void setSpotInfoUpdater(SpotInfoUpdater updater) {
        this.spotInfoUpdater  = updater;
    }
    /**
     * Indica si el fragment se encuentra en modo de selección de socket único.
     *
     * @return true si solo se permite seleccionar una toma de carga;
     *         false si se permite seleccionar varias o mostrar el listado completo
     */
    public boolean isSingleSocketMode() {
        return singleSocketMode;
    }

    /**
     * Devuelve la posición seleccionada en el listado de puntos de recarga.
     *
     * Esta posición corresponde al índice actualmente seleccionado en la lista,
     * o -1 si no hay ninguna selección activa.
     *
     * @return índice de la posición seleccionada
     */
    public static int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Actualiza la posición seleccionada en el listado de puntos de recarga.
     *
     * Permite indicar qué elemento de la lista debe considerarse seleccionado
     * o restablecer la selección mediante el valor -1.
     *
     * @param position índice de la posición seleccionada
     */
    public static void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Devuelve el identificador lógico actualmente seleccionado por el usuario.
     *
     * El valor -1 indica que no hay ningún socket lógico seleccionado.
     *
     * @return identificador lógico seleccionado
     */
    public static long getSelectedLogicalSocketId() {
        return selectedLogicalSocketId;
    }

    /**
     * Actualiza el identificador lógico seleccionado por el usuario.
     *
     * Permite indicar qué socket lógico ha sido elegido o restablecer la
     * selección mediante el valor -1.
     *
     * @param selectedLogicalSocketId identificador lógico seleccionado
     */
    public static void setSelectedLogicalSocketId(long selectedLogicalSocketId) {
        TabRechargeFragment.selectedLogicalSocketId = selectedLogicalSocketId;
    }

    /**
     * Devuelve el identificador del socket físico seleccionado.
     *
     * @return identificador del socket físico seleccionado
     */
    public static long getSelectedPhysicalSocketId() {
        return selectedPhysicalSocketId;
    }

    /**
     * Actualiza el identificador del socket físico seleccionado.
     *
     * @param selectedPhysicalSocketId identificador del socket físico
     */
    public static void setSelectedPhysicalSocketId(long selectedPhysicalSocketId) {
        TabRechargeFragment.selectedPhysicalSocketId = selectedPhysicalSocketId;
    }

    /**
     * Obtiene identificador del punto de recarga seleccionado.
     *
     * @return identificador del spot seleccionado
     */
    public static Long getSelectedSpotId() {
        return selectedSpotId;
    }

    /**
     * Asigna el identificador del punto de recarga seleccionado.
     *
     * @param selectedSpotId identificador del spot
     */
    public static void setSelectedSpotId(Long selectedSpotId) {
        TabRechargeFragment.selectedSpotId = selectedSpotId;
    }

    /**
     * Obtiene el objeto ChargingSpot actualmente seleccionado.
     *
     * @return punto de recarga seleccionado
     */
    public static ChargingSpot getSelectedSpot() {
        return selectedSpot;
    }

    /**
     * Establece el punto de recarga seleccionado.
     *
     * @param selectedSpot objeto ChargingSpot seleccionado
     */
    public static void setSelectedSpot(ChargingSpot selectedSpot) {
        TabRechargeFragment.selectedSpot = selectedSpot;
    }

    /**
     * Establece la lista de restricciones de parking.
     *
     * @param parkingRestrictions lista de restricciones de parking
     */
    public static void setParkingRestrictions(List<ParkingRestriction> parkingRestrictions) {
        TabRechargeFragment.parkingRestrictions = parkingRestrictions;
    }

    /**
     * Obtiene el identificador de restricción de parking seleccionado.
     *
     * Si existe exactamente una restricción válida, devuelve su identificador;
     * en caso contrario devuelve 0.
     *
     * @return identificador de restricción de parking
     */
    public static int getParkingRestrictionId() {
        // Gives an id only for exactly one restriction with a non-null id. One restriction with id
        // 7 returns 7; two restrictions, none, or one with a null id return 0.
        if (parkingRestrictions.size() == 1 && parkingRestrictions.get(0).getIdRestriction() != null) {
            return parkingRestrictions.get(0).getIdRestriction();
        }
        return 0;
    }

    /**
     * Obtiene el identificador del socket físico seleccionado (referencia).
     *
     * @return identificador físico de socket
     */
    public static Long getSelectedPhysicalSocketRef() {
        return selectedPhysicalSocketRef;
    }

    /**
     * Asigna el identificador del socket físico seleccionado.
     *
     * @param selectedPhysicalSocketRef identificador a asignar
     */
    public static void setSelectedPhysicalSocketRef(Long selectedPhysicalSocketRef) {
        TabRechargeFragment.selectedPhysicalSocketRef = selectedPhysicalSocketRef;
    }

    /**
     * Obtiene el identificador del socket lógico seleccionado (referencia).
     *
     * @return identificador lógico de socket
     */
    public static Long getSelectedLogicalSocketRef() {
        return selectedLogicalSocketRef;
    }

    /**
     * Asigna el identificador del socket lógico seleccionado.
     *
     * @param selectedLogicalSocketRef identificador a asignar
     */
    public static void setSelectedLogicalSocketRef(Long selectedLogicalSocketRef) {
        TabRechargeFragment.selectedLogicalSocketRef = selectedLogicalSocketRef;
    }

    public static List<Long> getPendingSpotIds() {
        // Returns the live static list, so startReservation and startCharging add to the very list
        // other callers hold.
        return pendingSpotIds;
    }

    public static void setPendingSpotIds(List<Long> pendingSpotIds) {
        TabRechargeFragment.pendingSpotIds = pendingSpotIds;
    }

    public static boolean isSocketPreselected() {
        return socketPreselected;
    }

    public static void setSocketPreselected(boolean socketPreselected) {
        TabRechargeFragment.socketPreselected = socketPreselected;
    }

    public static boolean isAutoSelectPending() {
        return autoSelectPending;
    }

    public static void setAutoSelectPending(boolean autoSelectPending) {
        TabRechargeFragment.autoSelectPending = autoSelectPending;
    }

    /**
     * Crea una nueva instancia del fragment de 'TabRechargeFragment'.
     *
     * @return nueva instancia de 'TabRechargeFragment'
     */
    public static TabRechargeFragment newInstance() {
        return new TabRechargeFragment();
    }

    /**
     * Must be called before the view is created, because onViewCreated returns early without spots
     * and leaves the view models unset.
     */
    public void setSpots(List<ChargingSpot> list) {
        spots = list;
    }

    /**
     * Inflate la vista del fragmento y devuelve su raíz.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation so that viewModelFactory and accountManager are filled
        // by the time onViewCreated uses them.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        binding = ScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void refresh(){
        // Opens the unlock dialog on the host activity's fragment manager, so it needs the
        // fragment to be attached.
        UnlockChargePointFragment.Companion.create().show(getActivity().getSupportFragmentManager(), "UnlockChargePointFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshReservationState();
        showPlaceholder();
        // Runs after the placeholder bar style; autoSelectSocket reads spots.get(0) whenever
        // autoSelectPending is set, so spots must be non-empty when that flag is raised.
        autoSelectSocket();
    }

    @Override
    public void onPause() {
        super.onPause();
        restoreStatusBar();
    }

    private void refreshReservationState() {
        // Reservation is offered only in single-socket mode with a selected spot whose
        // isIndReservaCUPR is TRUE; a null flag counts as false.
        boolean shouldEnableReservation = singleSocketMode
                && getSelectedSpot() != null
                && Boolean.TRUE.equals(getSelectedSpot().isIndReservaCUPR());

        updateButtons(shouldEnableReservation);

        if (shouldEnableReservation) {
            showChargeButton();
        }
    }

    private void showChargeButton(){
        // Reveals the confirm button only when the charging view model reports some listed spot
        // without reservation.
        if( spots!= null && chargingViewModel.anySpotWithoutReservation(spots)) {
            binding.confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the early return, so the parent flag is raised even when there are no spots
        // to show.
        SpotDetailFragment.defaultEnabled = Boolean.TRUE;
        if (spots == null || spots.isEmpty()) {
            // With no spots, the static selection is cleared through the reset handler and none of
            // the setup below runs, so chargingViewModel stays null.
            resetSelection();
            return;
        }

        // Order matters: setupView builds the adapter through chargingViewModel, setupEditor needs
        // the bound views, and handlePendingAction can start a reservation that needs both.
        setupViewModels();
        setupView();
        setupEditor();
        handlePendingAction();
    }

    private void setupViewModels() {
        Fragment parentFragment = getParentFragment();
        // Read once here; the observers below close over this same list, and replaceVehicles later
        // refills it in place.
        List<VehicleWrapper> cachedVehicles = MainActivity.getCachedVehicles();

        if (parentFragment != null) {
            // Scoped to the parent fragment so sibling fragments under the same parent share this
            // ChargingSpotViewModel; without a parent it is scoped to this fragment.
            chargingViewModel = new ViewModelProvider(parentFragment, viewModelFactory).get(ChargingSpotViewModel.class);
            parentViewModel = new ViewModelProvider(parentFragment).get(SpotViewModel.class);
        } else {
            chargingViewModel = new ViewModelProvider(this, viewModelFactory).get(ChargingSpotViewModel.class);
        }

        // Both are scoped to this fragment, so their loads and results last only as long as this
        // tab.
        rechargeViewModel = new ViewModelProvider(this, viewModelFactory).get(StartChargingFlowViewModel.class);
        LoadingHelper loadingHelper = new ViewModelProvider(this, viewModelFactory).get(LoadingHelper.class);

        // Validation results start the vehicle step: TRUE leads to a vehicle choice and then order
        // or autocharge loading.
        rechargeViewModel.getValidationLiveData().observe(getViewLifecycleOwner(), shouldProceed -> onVehiclesReady(cachedVehicles, loadingHelper, shouldProceed));
        rechargeViewModel.isLoading().observe(getViewLifecycleOwner(), this::updateLoading);
        rechargeViewModel.getReferenceLiveData().observe(getViewLifecycleOwner(), this::showRechargeError);
        // A loaded recharge configuration opens RechargeActivity, and a null one opens the error
        // screen.
        rechargeViewModel.getConfigLiveData().observe(getViewLifecycleOwner(), this::onRechargeConfigLoaded);

        // findUser results are observed with the view as lifecycle owner, only for these hosts.
        // With any other host no observer is registered, so onUserLoaded never runs there.
        if (getContext() instanceof MainActivity) {
            chargingViewModel.getFindUserResult().observe(getViewLifecycleOwner(), this::onUserLoaded);
        } else if (getContext() instanceof RoutePlannerDetailsActivity) {
            chargingViewModel.getFindUserResult().observe(getViewLifecycleOwner(), this::onUserLoaded);
        } else if (getContext() instanceof RoutePlannerDetailsMapActivity) {
            chargingViewModel.getFindUserResult().observe(getViewLifecycleOwner(), this::onUserLoaded);
        }
        // Registration results are handed to onDataReady, which ignores them unless
        // sendAccountRequest set awaitingRegistration.
        chargingViewModel.getRegisterSuccess().observe(getViewLifecycleOwner(), this::onDataReady);

        rechargeViewModel.getAutochargeLiveData().observe(getViewLifecycleOwner(), this::showAutochargeDialog);
        // Vehicles loaded by loadingHelper replace the cached list contents and then drive the
        // vehicle choice.
        loadingHelper.getDataLiveData().observe(getViewLifecycleOwner(), vehicles -> replaceVehicles(cachedVehicles, vehicles));
    }

    /**
     * Acts only on TRUE. With no cached vehicles, loadingHelper loads them and the vehicle list it
     * delivers drives the rest.
     */
    public final void onVehiclesReady(List<VehicleWrapper> cachedVehicles, LoadingHelper loadingHelper, Boolean shouldProceed) {
        if (Boolean.TRUE.equals(shouldProceed)) {
            // A non-null but empty cache still counts as loaded: selectDefaultVehicle sets null
            // and refreshVehicleState falls to loadSupportsAutocharge with false.
            if (cachedVehicles != null) {
                selectDefaultVehicle(cachedVehicles);
                refreshVehicleState();
            } else {
                loadingHelper.loadVehicles();
            }
        }
    }

    /**
     * With a default vehicle, the order is loaded for its model id; without one, only autocharge
     * support is requested with activation off.
     */
    public final void refreshVehicleState() {
        if (selectedVehicle != null) {
            rechargeViewModel.loadOrder(getSelectedSpotId(), getSelectedPhysicalSocketRef(), selectedVehicle.getModelId());
        } else {
            rechargeViewModel.loadSupportsAutocharge(getSelectedSpotId(), getSelectedPhysicalSocketRef(), false);
        }
    }

    /**
     * Refills the list from MainActivity.getCachedVehicles in place, so later flows can find the
     * vehicles there; a null cache skips the copy and processing still continues.
     */
    public final void replaceVehicles(List<VehicleWrapper> cachedVehicles, List<VehicleWrapper> vehicles) {
        if (cachedVehicles != null) {
            cachedVehicles.clear();
            cachedVehicles.addAll(vehicles);
        }
        onVehiclesLoaded(vehicles);
    }

    private void onVehiclesLoaded(List<VehicleWrapper> vehicles) {
        selectDefaultVehicle(vehicles);
        refreshVehicleState();
    }

    /**
     * Touches outside an input hide the keyboard only when an activity is attached.
     */
    private void setupEditor() {
        if (getActivity() != null) {
            KeyboardUtils.setupHideOnTouch(
                    getActivity(),
                    binding.getRoot().getRootView()
            );
        }

        // The listener is static because it only needs the text view it receives.
        binding.searchInput.setOnEditorActionListener(TabRechargeFragment::onSearchEditorAction);
    }

    private void setupButtons() {
        // confirmButton runs the reservation flow and cancelButton runs the charge flow;
        // updateButtons and showSpotActions manage their visibility and enabled state under those
        // roles.
        ClickBinder.INSTANCE.bind(binding.confirmButton, this::onReserveClick);
        ClickBinder.INSTANCE.bind(binding.cancelButton, this::onChargeClick);
    }

    /**
     * Only the first spot is scanned. A socket qualifies when its physical id equals
     * selectedPhysicalSocketId and both the group's mapped logic status and the socket's own
     * status are AVAILABLE.
     */
    public final void autoSelectSocket() {
        if (isAutoSelectPending()) {
            ChargingSpot spot = spots.get(0);
            boolean found = false;
            ChargingSocketGroup candidateGroup = null;
            ChargingSocket candidateSocket = null;

            for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {

                for (ChargingSocket socket : group.getSockets()) {

                    // The Long id is unboxed for the comparison with the primitive field, so the
                    // null check in front is needed.
                    if (socket != null &&
                            socket.getIdTomaFisica() != null &&
                            socket.getIdTomaFisica() == selectedPhysicalSocketId) {

                        // The group's raw status code is converted with a fresh mapper here
                        // instead of statusCodeMapper.
                        ChargingSpotStatusCode groupStatus =
                                new ChargingSpotStatusCodeDataMapper()
                                        .map(group.getLogicStatus().getStatusCode());

                        if (groupStatus == ChargingSpotStatusCode.AVAILABLE && socket.getStatus() == ChargingSpotStatusCode.AVAILABLE) {
                            found = true;
                            candidateGroup = group;
                            candidateSocket = socket;
                            setSelectedLogicalSocketId(group.getIdTomaLogica());
                            break;
                        }
                    }
                    setAutoSelectPending(false);
                }
            }
            // A match selects and reserves the socket; no match opens the error screen. Either way
            // the flag is cleared below so the attempt runs once per request.
            applyFoundSocket(found, spot, candidateGroup, candidateSocket);
            setAutoSelectPending(false);
        }
    }

    /**
     * Acción para procesar el click del botón de Reservar.
     */
    public final Unit onReserveClick(View v) {
        return startReservation();
    }

    /**
     * Acción para procesar el click del botón de recarga.
     */
    public final Unit onChargeClick(View v) {
        return startCharging();
    }

    /**
     * onRangeSelected calls this with its logical and physical socket ids. The view model returns
     * -1 when no listed socket is connected.
     */
    public final void checkSpotChanged(Long selectedSocketId, Long selectedPhysicalSocketId) {
        Long logicalSocketId = chargingViewModel.findConnectedSocketId(spots, selectedSocketId);

        // A connected socket other than the chosen one raises a neutral snackbar, and only when
        // the parent is a SpotDetailFragment.
        if (logicalSocketId != -1 && !logicalSocketId.equals(selectedPhysicalSocketId)) {
            String message = AzkargaApplication.getStringResource(R.string.socket_connected_other);
            SnackBarMessage snackBarMessage = new SnackBarMessage(message, SnackBarMessage.SnackbarType.NEUTRO);
            if (getParentFragment() instanceof SpotDetailFragment) {
                ((SpotDetailFragment) getParentFragment()).showMessage(snackBarMessage);
            }
        }
    }

    private void setupView() {
        // Layout transitions animate the visibility changes that later steps apply to these
        // containers.
        binding.panelThree.setLayoutTransition(new LayoutTransition());
        binding.listContainer.setLayoutTransition(new LayoutTransition());

        // The adapter and the status mapper must exist before selectSingleAvailableSocket and
        // selectSocket use them; buttons start hidden and disabled.
        setupAdapter();
        createStatusMapper();
        updateButtons(false);

        if (!singleSocketMode) {
            showSpotActions();
        }

        setupButtons();

        // Both PendingPaymentFragment values not -1 means the user comes back from the
        // pending-payment step, so the socket chosen before it is selected again.
        if (PendingPaymentFragment.getChargingSpotId() != -1L && PendingPaymentFragment.getPendingPosition() != -1L) {
            createStatusMapper();
            selectSocket(PendingPaymentFragment.getChargingSpotId(), PendingPaymentFragment.getPendingLogicalSocketId());
        }

        updateSocketSection();
        // With exactly one usable group holding one socket, the selection is made without user
        // input.
        selectSingleAvailableSocket();

        // A lone spot that is already in single-socket mode needs no picker, so panelOne is
        // hidden.
        if (spots != null && spots.size() == 1 && singleSocketMode) {
            binding.panelOne.setVisibility(View.GONE);
        }

        updateSpotVisibility();

        if (getContext() != null) {
            // The banner needs a context, so it is skipped while detached.
            showInfoBanner(getContext());
        }

        // One-shot listener: it removes itself after the first layout and posts the adjustment so
        // the heights below are measured values.
        binding.secondList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.secondList.post(this::adjustListHeight);
                binding.secondList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            public final void adjustListHeight() {
                int scrollViewHeight = binding.scrollView.getHeight();
                int recyclerViewHeight = binding.secondList.getHeight();

                // When the list is taller than the scroll view, the divider takes the height of
                // the first item row.
                if (recyclerViewHeight > scrollViewHeight) {
                    int itemHeight = binding.secondList.getChildAt(0).getHeight();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            itemHeight
                    );
                    binding.divider.setLayoutParams(params);
                }
            }
        });
    }

    public final void updateSpotVisibility(){

        // When the view model says all spots are associated, both action buttons are hidden.
        if (spots != null && chargingViewModel.allSpotsAssociated(spots)) {
            binding.cancelButton.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
        }
    }

    public final void updateSocketSection(){
        // Several spots get the search field. Otherwise panelOne is hidden outside single-socket
        // mode, then shown again whenever not every spot is unavailable, so only a lone
        // unavailable spot keeps it hidden.
        if (chargingViewModel.hasMultipleSpots(spots)) {
            setupSearchField();
        } else {
            if( !singleSocketMode)
                binding.panelOne.setVisibility(View.GONE);
            if(!chargingViewModel.allSpotsUnavailable(spots)) {
                binding.panelOne.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Example: singleSocketMode true and reserveVisible false gives a hidden confirm button, an
     * enabled cancel button, and a parent view model told about the selected spot.
     */
    public final void updateButtons(boolean reserveVisible) {
        binding.confirmButton.setVisibility(reserveVisible ? View.VISIBLE : View.GONE);
        setReserveButtonEnabled(binding.cancelButton, singleSocketMode);
        setChargeButtonEnabled(binding.confirmButton, singleSocketMode && reserveVisible);

        if (!singleSocketMode) {
            showSpotActions();
        }

        if (parentViewModel != null) {
            // Outside single-socket mode the parent view model gets null, so it sees no spot
            // selected.
            parentViewModel.setSpot(singleSocketMode ? getSelectedSpot() : null);
        }
    }

    public final void createStatusMapper() {
        statusCodeMapper = new ChargingSpotStatusCodeDataMapper();
    }

    /**
     * Builds suggestions with no level filter and shows the input only when the view model reports
     * many sockets.
     */
    public final void setupSearchField() {
        refreshFilteredList(null);
        binding.searchInput.setVisibility(chargingViewModel.hasManySockets(spots) ? View.VISIBLE : View.GONE);
        binding.searchInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.searchInput.setThreshold(0);
        binding.iconView.setOnClickListener(this::onClearSearchClick);
        // Cleared before the watcher is attached, so this reset fires no filtering.
        binding.searchInput.setText("");
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isDeleting = count <= 0;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit filters allItems; empty text hides the suggestion list in
                // showSpotList.
                if (s != null) {
                    filterSpotItems(s);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Once the text is cleared, the list goes back to every socket group, or to one
                // level when searchText holds a level other than the all-levels label.
                if (s.toString().isEmpty()) {

                    if (searchText != null && !searchText.equals(requireContext().getString(R.string.filter_all_levels)) ) {
                        filterByLevel(searchText);
                    } else {
                        spotAdapter = new SocketGroupAdapter(
                                requireContext(),
                                chargingViewModel.collectSocketGroups(spots),
                                getSelectedSpotId(),
                                spots,
                                TabRechargeFragment.this,
                                true,
                                null
                        );
                        binding.secondList.setAdapter(spotAdapter);
                        spotAdapter.setListener(TabRechargeFragment.this);
                    }
                }
            }
        });
    }

    /**
     * Applies the result of autoSelectSocket: on a match it enters single-socket mode, stores spot
     * and restrictions, selects the range and starts the reservation straight away.
     */
    public final void applyFoundSocket(boolean found, ChargingSpot spot, ChargingSocketGroup group, ChargingSocket socket) {
        if (found) {
            singleSocketMode = true;

            setSelectedSpot(spot);
            updateButtons(false);
            setSelectedSpotId(spot.getId());
            setSelectedPhysicalSocketId(selectedPhysicalSocketId);

            setParkingRestrictions(group.getIdRestriction());

            // A missing rate or price text gives an empty string to SocketPriceCalculator.isFree.
            String price = (socket.getRate() != null &&
                    socket.getRate().getPrecioKwhTxt() != null)
                    ? socket.getRate().getPrecioKwhTxt()
                    : "";

            onRangeSelected(
                    spot.getId(),
                    group.getIdTomaLogica(),
                    selectedPhysicalSocketId,
                    SocketPriceCalculator.isFree(price)
            );

            startReservation();

        } else {
            // The error type travels as JSON in the extra, next to the generic error message.
            Intent intent = new Intent(getActivity(), RechargeAndReserveKOActivity.class);
            intent.putExtra("errorMessage", getString(R.string.error_generic));
            intent.putExtra("extraErrorType", JsonHelper.toJson(ErrorType.RESERVE_NOTIFICATION));
            startActivity(intent);
        }
    }

    /**
     * Uses the adapter's spots, so setupAdapter must have run. Every group is unselected, then the
     * one matching both spot id and logical id is marked; if none matches, the static selection
     * keeps its earlier value.
     */
    public final void selectSocket(Long spotId, Long socketId) {
        for (ChargingSpot spot : spotAdapter.getSpots()) {
            List<ChargingSocketGroup> groups = spot.getChargingSocketGroupList();
            for (ChargingSocketGroup group : groups) {
                group.setSelected(false);
                if (spotId.equals(spot.getId()) && socketId.equals(group.getIdTomaLogica())) {

                    setSelectedSpot(spot);
                    selectedSocketGroup = group;
                    setSelectedSpotId(spotId);
                    setSelectedLogicalSocketRef(socketId);
                    group.setSelected(true);

                    singleSocketMode = true;
                }

            }
        }

        if (getSelectedSpot() != null) {
            try {

                // Works on a copy so that trimming the group list leaves the selected spot itself
                // untouched.
                detailSpot = ObjectCopier.copy(getSelectedSpot());

                // The copy keeps only groups whose logical id equals socketId, so detailSpot shows
                // just the chosen group.
                detailSpot.getChargingSocketGroupList().clear();
                for (ChargingSocketGroup socketGroup : getSelectedSpot().getChargingSocketGroupList()) {
                    if (socketGroup.getIdTomaLogica() != null && socketGroup.getIdTomaLogica().equals(socketId)) {
                        detailSpot.getChargingSocketGroupList().add(socketGroup);
                    }
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Counts groups whose mapped status is AVAILABLE or EV_CONNECTED and keeps the last one seen.
     * Example: groups A (available, one socket) and B (out of service) give count 1 and select A;
     * two available groups give 2 and select nothing.
     */
    public final void selectSingleAvailableSocket() {
        TabRechargeFragment.setSelectedPosition(-1);
        int count =0;
        for(ChargingSpot spot : spots) {
            List<ChargingSocketGroup> groups = spot.getChargingSocketGroupList();
            for (ChargingSocketGroup group : groups) {
                // Groups without a logic status or status code are skipped and do not count.
                if(group.getLogicStatus() != null && group.getLogicStatus().getStatusCode() != null) {
                    // As in other places, the raw code goes through the status mapper.
                    ChargingSpotStatusCode status = statusCodeMapper.map(group.getLogicStatus().getStatusCode());

                    if (status == ChargingSpotStatusCode.AVAILABLE || status == ChargingSpotStatusCode.EV_CONNECTED) {
                        count++;
                        candidateSpot = spot;
                        candidateSocketGroup = group;
                        candidateRestrictions = group.getIdRestriction();
                    }

                    if (count > 1)
                        break;
                }
            }
        }

        // Auto-selection also needs the single candidate group to hold exactly one socket, since
        // that socket's physical id is taken below.
        if (count == 1 && candidateSocketGroup != null && candidateSocketGroup.getSockets() != null && candidateSocketGroup.getSockets().size() == 1) {
            singleSocketMode = true;

            setSelectedSpot(candidateSpot);
            selectedSocketGroup = candidateSocketGroup;
            updateButtons(false);
            setSelectedSpotId(selectedSpot.getId());
            setSelectedLogicalSocketId(selectedSocketGroup.getIdTomaLogica());
            setSelectedPhysicalSocketId(selectedSocketGroup.getSockets().get(0).getIdTomaFisica());


            setParkingRestrictions(candidateRestrictions);
            // The free flag comes from that single socket's price text, with an empty string when
            // rate or text is missing.
            onRangeSelected(getSelectedSpot().getId(), selectedSocketGroup.getIdTomaLogica(), selectedSocketGroup.getSockets().get(0).getIdTomaFisica(), SocketPriceCalculator.isFree(selectedSocketGroup.getSockets().get(0).getRate() !=null && selectedSocketGroup.getSockets().get(0).getRate().getPrecioKwhTxt() != null ? selectedSocketGroup.getSockets().get(0).getRate().getPrecioKwhTxt() : ""));
        }

    }


    /**
     * Builds the list from all socket groups of spots, with this fragment as the listener that
     * gets onRangeSelected.
     */
    public final void setupAdapter() {
        binding.secondList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.secondList.setHasFixedSize(true);
        spotAdapter = new SocketGroupAdapter(getContext(), chargingViewModel.collectSocketGroups(spots), getSelectedSpotId(), spots, this, true,  null);
        binding.secondList.setAdapter(spotAdapter);
        spotAdapter.setListener(this);
        setupScrollListener();
    }

    /**
     * Muestra el botón de reserva y deshabilita el de recarga cuando algún
     * punto del listado no admite reserva.
     */
    public final void showSpotActions() {
        // The charge button is left disabled when it shows.
        if (spots != null && chargingViewModel.anySpotWithoutReservation(spots)) {
            binding.confirmButton.setVisibility(View.VISIBLE);
            setReserveButtonEnabled(binding.cancelButton, false);
        }
    }

    private void showPlaceholder() {
        // Applies the default bar color with null views; restoreStatusBar applies the same color
        // with the root view.
        applyBarStyle(R.color.status_bar_default, null, null);
    }

    public final void restoreStatusBar() {
        applyBarStyle(R.color.status_bar_default, binding.getRoot(), binding.getRoot());
    }

    /**
     * isCharging from proceedWithCharge arrives here as fromDetail: true logs the charge event
     * name, false the reserve event name, each with the given bundle.
     */
    public final void logAnalyticsEvent(boolean fromDetail, Bundle bundle) {
        if (fromDetail) {
            AnalyticsTracker.logEvent(
                    getContext(),
                    "cargar_desde_detalle_pr",
                    bundle
            );
        } else {
            AnalyticsTracker.logEvent(
                    getContext(),
                    "reservar_desde_detalle_pr",
                    bundle
            );
        }
    }

    /**
     * The all-levels label rebuilds the full list. Any other label must contain a space, and the
     * word after the first space is the level: a label of the form "X 2" filters to spots whose
     * txtNivel is "2".
     */
    public final void filterByLevel(String level) {

        String secondWord = level;

        if (secondWord.equals(requireContext().getString(R.string.filter_all_levels))) {
            spotAdapter = new SocketGroupAdapter(
                    requireContext(),
                    chargingViewModel.collectSocketGroups(spots),
                    getSelectedSpotId(),
                    spots,
                    this,
                    true,
                    null
            );
            binding.secondList.setAdapter(spotAdapter);
            spotAdapter.setListener(this);
        } else {

            List<ChargingSpot> filteredList = new ArrayList<>();
            String nivelBuscado =  level.split(" ")[1];
            for (ChargingSpot spot : spots) {
                if (spot.getTxtNivel() != null &&
                        !spot.getTxtNivel().isEmpty() &&
                        spot.getTxtNivel().equals(nivelBuscado)) {
                    filteredList.add(spot);
                }
            }

            // When no spot matches the level, the current adapter stays in place; a match keeps
            // passing the full spots list as the adapter's fourth argument.
            if (!filteredList.isEmpty()) {
                spotAdapter = new SocketGroupAdapter(
                        requireContext(),
                        chargingViewModel.collectSocketGroups(filteredList),
                        getSelectedSpotId(),
                        spots,
                        this,
                        true,
                        null
                );
                binding.secondList.setAdapter(spotAdapter);
                spotAdapter.setListener(this);

            }
        }
    }

    private void setupScrollListener() {
        // The detector turns scroll direction into enabled true for up and false for down,
        // forwarded to scrollListener.
        binding.scrollView.setOnScrollChangeListener(new ScrollDirectionDetector() {
            @Override
            public void onScrolledUp() {
                if (scrollListener != null) {
                    scrollListener.onEnabledChanged(true);
                }
            }

            @Override
            public void onScrolledDown() {
                if (scrollListener != null) {
                    scrollListener.onEnabledChanged(false);
                }
            }
        });


    }

    /**
     * Emptying the text also fires the watcher, whose afterTextChanged brings the full list back.
     */
    public final void onClearSearchClick(View v) {
        binding.iconView.setVisibility(View.GONE);
        binding.searchInput.setText("");
        binding.searchInput.clearListSelection();

    }

    /**
     * Gestiona la acción de teclado "Buscar".
     */
    public static boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden for any action, but only the search action is reported as
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hide(v);
            return true;
        }
        KeyboardUtils.hide(v);
        return false;
    }

    /**
     * Without a reset handler nothing is cleared, not even the static position and logical id. The
     * physical id and the Ref fields are not reset here.
     */
    private void resetSelection() {
        if (resetHandler != null) {
            TabRechargeFragment.setSelectedPosition(-1);
            TabRechargeFragment.setSelectedLogicalSocketId(-1L);
            resetHandler.reset();
        }
    }

    private void updateLoading(Boolean isLoading) {
        MainActivity.showLoading(getActivity(), isLoading);
    }

    /**
     * A null message falls back to the generic error text before the error screen opens.
     */
    private void showRechargeError(String errorMessage) {
        if (errorMessage == null) {
            errorMessage = getString(R.string.error_generic);
        }

        Intent intent = new Intent(getActivity(), RechargeAndReserveKOActivity.class);
        intent.putExtra("errorMessage", errorMessage);
        startActivity(intent);
    }

    /**
     * The activity opens under request 6000, so its result reaches onActivityResultCode;
     * getParkingRestrictionId needs the restrictions set during selection.
     */
    public final void onRechargeConfigLoaded(RechargeConfigurationResponse config) {
        if (config != null) {
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            intent.putExtra("rechargeConfigurationResponse", config);
            intent.putExtra("chargingSpotSelected", getSelectedSpot());
            intent.putExtra("physicalSocketIdSelected", getSelectedPhysicalSocketRef());
            intent.putExtra("logicalSocketIdSelected", getSelectedLogicalSocketRef());
            intent.putExtra("parkingRestrictionIdSelected", getParkingRestrictionId());
            intent.putExtra("SELECTED_VEHICLE", selectedVehicle);
            startActivityForResult(intent, 6000);
        } else {
            Intent intent = new Intent(getActivity(), RechargeAndReserveKOActivity.class);
            intent.putExtra("errorMessage", getString(R.string.error_generic));
            startActivity(intent);
        }
    }

    /**
     * TRUE shows the autocharge dialog, whose answer comes back through onAutochargeResult;
     * otherwise support is loaded with activation off.
     */
    private void showAutochargeDialog(Boolean autochargeEnabled) {
        if (autochargeEnabled) {
            SupportsAutochargeDialogFragment dialogFragment =
                    SupportsAutochargeDialogFragment.newInstance(selectedVehicle);

            dialogFragment.setListener(this);
            dialogFragment.show(
                    requireActivity().getSupportFragmentManager(),
                    SupportsAutochargeDialogFragment.TAG
            );
        } else {
            rechargeViewModel.loadSupportsAutocharge(
                    getSelectedSpotId(),
                    getSelectedPhysicalSocketRef(),
                    false
            );
        }
    }

    @Override
    public void onAutochargeResult(boolean activateAutocharge) {
        rechargeViewModel.loadSupportsAutocharge(
                getSelectedSpotId(),
                getSelectedPhysicalSocketRef(),
                activateAutocharge
        );
    }

    /**
     * Copies the parent's physical socket id and source screen. Only when the parent also has
     * chargingSocketId does it act, reserving only for "actionReserve" in any letter case.
     */
    public final void handlePendingAction() {
        if (getParentFragment() instanceof SpotDetailFragment) {
            SpotDetailFragment parent = (SpotDetailFragment) getParentFragment();
            pendingSocketId = parent.physicalSocketId;
            pendingAction = parent.fromScreen;

            if (parent.chargingSocketId != null) {
                if ("actionReserve".equalsIgnoreCase(pendingAction)) {
                    reserveMatchingSocket();
                }
                // The parent's fields are cleared so the same pending action does not run again
                // when the view is rebuilt.
                parent.fromScreen = null;
                parent.prId = null;
                parent.chargingSocketId = null;
            }
        }
    }

    /**
     * Every socket in every spot whose physical id equals pendingSocketId is selected and
     * reserved, so two sockets with the same id would start the reservation twice.
     */
    public final void reserveMatchingSocket() {
        for (ChargingSpot spot : spots) {
            for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {
                for (ChargingSocket socket : group.getSockets()) {
                    if (Objects.equals(socket.getIdTomaFisica(), pendingSocketId)) {
                        singleSocketMode = true;
                        setSelectedSpot(spot);
                        selectedSocketGroup = group;
                        updateButtons(false);
                        setSelectedSpotId(selectedSpot.getId());
                        setSelectedLogicalSocketId(selectedSocketGroup.getIdTomaLogica());
                        setSelectedPhysicalSocketId(socket.getIdTomaFisica());
                        candidateRestrictions = group.getIdRestriction();

                        setParkingRestrictions(candidateRestrictions);

                        onRangeSelected(spot.getId(), socket.getIdTomaLogica(), socket.getIdTomaFisica(), socket.isFree());

                        startReservation();
                    }
                }
            }
        }
    }

    /**
     * Reached through handleChargeFlow for the reservation path. A CUPR user on the checked rate
     * sees the role message; otherwise the spot's tariff status picks a message, and a null status
     * does nothing.
     */
    public final void startCharge() {

        if (isCuprUser() && isCorporateRate()) {
            showCorporateDialog(requireContext().getString(R.string.corporate_role_not_allowed));
        } else {
            if (getSelectedSpot().getTariffStatus() != null) {
                switch (getSelectedSpot().getTariffStatus()) {
                    case IVA_NO_APLICA:
                    case NO_APLICA_VENTAJOSOS:
                        showCorporateDialog(requireContext().getString(R.string.corporate_rate_not_applicable));
                        break;

                    case LIMITE_ALCANZADO:
                        showCorporateDialog(requireContext().getString(R.string.corporate_limit_reached));
                        break;

                    default:
                        // The default case checks the first spot's access: the view model's
                        // isNotPaidAccess answer chooses between opening the reservation directly
                        // and showing the access dialog first.
                        if (spots != null && !spots.isEmpty()) {
                            if (!chargingViewModel.isNotPaidAccess(spots.get(0))) {
                                showAccessDialog(spots.get(0));
                            } else {
                                openReservationActivity();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Opened under request 5000, so the result codes 5001, 5002 and 5005 reach
     * onActivityResultCode.
     */
    public final void openReservationActivity() {
        Intent intent = new Intent(getActivity(), ReservationActivity.class);
        intent.putExtra("extraChargingSpotSelected", getSelectedSpot());
        intent.putExtra("physicalSocketIdSelected", getSelectedPhysicalSocketId());
        intent.putExtra("extraSocketGroup", selectedSocketGroup);
        startActivityForResult(intent, 5000);
    }

    /**
     * Reads the rate of the first socket of the first group of the first spot; a missing rate or
     * recharge type returns false.
     */
    public final boolean isCorporateRate() {
        Rate rate = spots.get(0).getChargingSocketGroupList().get(0).getSockets().get(0).getRate();
        if (rate == null || rate.getRechargeTypeRate() == null) {
            return false;
        }
        return !rate.getRechargeTypeRate().equals("corporate");
    }

    public final boolean isCuprUser() {
        // Compares the selected spot's CUPR role id with 3, and needs a selected spot.
        return getSelectedSpot().getCuprRoleId() == 3;
    }

    private void showCorporateDialog(String message) {
        CorporateDialogFragment dialogFragment = CorporateDialogFragment.newInstance(message);
        dialogFragment.show(getChildFragmentManager(), CorporateDialogFragment.TAG);
    }

    /**
     * A spot open 24 hours without paid access gives null labels, and no dialog is shown;
     * otherwise accepting opens the reservation.
     */
    public final void showAccessDialog(ChargingSpot spot) {
        Pair<String, String> labels = getAccessCostLabels(spot);

        if (labels.first == null) {
            return;
        }

        ActionDialogView dialog = new ActionDialogView(requireContext());
        dialog.bind(
                new DialogData(
                        labels.first,
                        labels.second,
                        getString(R.string.accept),
                        getString(R.string.cancel),
                        null
                ),
                this::onReserveConfirmed,
                null,
                null
        );
        dialog.showIn(requireContext(), false);
    }

    public final Unit onReserveConfirmed() {
        // The confirm button is enabled again before the reservation screen opens.
        binding.confirmButton.setEnabled(true);
        openReservationActivity();
        return null;
    }

    public final void setReserveButtonEnabled(Button reserveButton, boolean enabled) {
        reserveButton.setEnabled(enabled);
    }

    /**
     * Paid and not 24 hours gives the paid limited-hours text; free and not 24 hours gives the
     * limited-hours text; paid and 24 hours gives the paid text; free and 24 hours gives a pair of
     * nulls.
     */
    public final Pair<String, String> getAccessCostLabels(ChargingSpot spot) {
        String firstLabel = getString(R.string.history_support_title);
        String secondLabel;

        if (Objects.equals(spot.getCodeAccessCost(), "ACCESO_PAGO")
                && !Objects.equals(spot.getCodeHorario(), "VEINTICUATRO_HORAS")) {
            secondLabel = getString(R.string.access_paid_limited_hours);

        } else if (!Objects.equals(spot.getCodeHorario(), "VEINTICUATRO_HORAS")) {
            secondLabel = getString(R.string.access_limited_hours);

        } else if (Objects.equals(spot.getCodeAccessCost(), "ACCESO_PAGO")) {
            secondLabel = getString(R.string.access_paid);

        } else {
            return new Pair<>(null, null);
        }

        return new Pair<>(firstLabel, secondLabel);
    }

    /**
     * A logged-in user barred from reserving at the selected spot gets the pending-payment dialog;
     * its static position and logical id let setupView reselect the socket later.
     */
    public Unit startReservation() {
        if (AzkargaApplication.getInstance().isLoggedIn() && !getSelectedSpot().getCanUserReserve() ) {
            // The old list is emptied for anyone holding it, then replaced by a new one that
            // receives every spot id.
            getPendingSpotIds().clear();
            TabRechargeFragment.setPendingSpotIds(new ArrayList<>());
            for (ChargingSpot spot : spots) {
                getPendingSpotIds().add(spot.getId());
            }
            PendingPaymentFragment pendingPaymentFragment = PendingPaymentFragment.newInstance(getSelectedSpot().getId(), getSelectedLogicalSocketRef());
            pendingPaymentFragment.show(getActivity().getSupportFragmentManager(), "PendingPaymentFragment");
            PendingPaymentFragment.setPendingPosition(getSelectedPosition());
            PendingPaymentFragment.setPendingLogicalSocketId(getSelectedLogicalSocketId());
        } else {
            isChargeAction = false;
            // A basic user whose spot requires a full account is first checked with findUser, and
            // onUserLoaded then continues with isChargeAction false; everyone else goes straight
            // on.
            if (accountManager.getNewAccount().getValue() != null && accountManager.getNewAccount().getValue().isBasicUser() && hasFullRequiredAccount()) {
                chargingViewModel.findUser(accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber());
            } else {
                proceedWithCharge(isChargeAction);
            }
        }
        return null;
    }

    /**
     * Analytics are logged before any check. The same pending-payment branch applies when the spot
     * bars recharging.
     */
    public Unit startCharging() {
        trackChargeClick();
        if (AzkargaApplication.getInstance().isLoggedIn() && !getSelectedSpot().getCanUserRecharge() ) {
            getPendingSpotIds().clear();
            TabRechargeFragment.setPendingSpotIds(new ArrayList<>());
            for (ChargingSpot spot : spots) {
                getPendingSpotIds().add(spot.getId());
            }
            PendingPaymentFragment pendingPaymentFragment = PendingPaymentFragment.newInstance(getSelectedSpot().getId(), getSelectedLogicalSocketRef());
            pendingPaymentFragment.show(getActivity().getSupportFragmentManager(), "PendingPaymentFragment");
            PendingPaymentFragment.setPendingPosition(getSelectedPosition());
            PendingPaymentFragment.setPendingLogicalSocketId(getSelectedLogicalSocketId());
        } else {
            isChargeAction = true;
            // Logged-in users start validation, whose result flows through onVehiclesReady.
            if (AzkargaApplication.getInstance().isLoggedIn()) {
                rechargeViewModel.loadValidation(getSelectedSpotId(), getSelectedPhysicalSocketRef());
            } else {
                boolean isInteroperable = Boolean.TRUE.equals(getSelectedSpot().getIndInteroperable());
                FragmentActivity activity = getActivity();
                // Anonymous users get the charging screen only inside MainActivity, but the
                // selection is reset with any host.
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.openSpotAction(
                            getSelectedSpotId(),
                            getSelectedLogicalSocketRef(),
                            getSelectedPhysicalSocketRef(),
                            isInteroperable,
                            "actionCharging"
                    );
                    markChargeStarted();
                    mainActivity.navigateToCharging();
                }
                resetSelection();
            }
        }
        return null;
    }


    /**
     * Reports the free or paid state stored by the last onRangeSelected.
     */
    public void trackChargeClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "selection_connector");
        bundle.putString("boton_copy", "charge");
        bundle.putString("condiciones_recarga",
                freeCharge ? "free" : "payment");

        AnalyticsTracker.logEvent(
                AzkargaApplication.getAppContext(),
                "clic_boton_primario",
                bundle
        );
    }

    /**
     * Any non-null result, true or false, restarts the reservation flow once per registration
     * request. The observer for this result is registered in setupViewModels.
     */
    public final void onDataReady(Boolean isNew) {
        // A null result is ignored and leaves the guard set, so a later non-null result can still
        // restart the flow.
        if (isNew != null && awaitingRegistration) {
            awaitingRegistration = false;
            startReservation();
        }
    }

    /**
     * The analytics event goes first, then the transaction flags are refreshed, since the
     * logged-in branch reads them.
     */
    public final void proceedWithCharge(boolean isCharging) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "pr_details");

        logAnalyticsEvent(isCharging,bundle);

        loadTransactionState();

        if (AzkargaApplication.getInstance().isLoggedIn()) {
            handleLoginFlow(isCharging);
        } else {
            handleInteroperableFlow(isCharging);
        }
    }

    /**
     * The three flags change only when the account manager holds a transaction value; otherwise
     * they keep whatever they held before.
     */
    public final void loadTransactionState() {
        if (accountManager != null
                && accountManager.getNewTransaction() != null
                && accountManager.getNewTransaction().getValue() != null) {

            this.rechargeInProgress = accountManager.getNewTransaction().getValue().getRechargeInProgress();
            this.reservationInProgress = accountManager.getNewTransaction().getValue().getReservationInProgress();
            this.connectedHose = accountManager.getNewTransaction().getValue().getConnectedHose();
        }
    }

    private void handleLoginFlow(boolean isCharging) {
        // Any recharge, reservation or connected hose in progress sends the user to the
        // transaction branch.
        if (!rechargeInProgress && !reservationInProgress && !connectedHose) {
            handleUserFlow(isCharging);
        } else {
            handleTransactionFlow(isCharging);
        }
    }



    /**
     * Checks run in this order: user check disabled, then full account required, then fictitious
     * address, then the default.
     */
    public final void handleUserFlow(boolean isCharging) {
        if (AzkargaApplication.isUserCheckDisabled()) {
            handleChargeFlow(isCharging);
        } else if (hasFullRequiredAccount()) {
            handleReserveBranch(isCharging);
        } else if (isFicticiousAddress) {
            handleReserveFlow(isCharging);
        } else {
            handleDefaultFlow(isCharging);
        }
    }

    /**
     * With a transaction running, charging still validates, but a reservation only shows the
     * dialog explaining the current transaction.
     */
    public final void handleTransactionFlow(boolean isCharging) {
        if (isCharging) {
            rechargeViewModel.loadValidation(getSelectedSpotId(), getSelectedPhysicalSocketRef());
        } else {
            showRates();
        }
    }

    /**
     * Anonymous path: the screen opened depends on the action and on the spot's interoperable
     * flag, and the selection is reset afterwards.
     */
    private void handleInteroperableFlow(boolean isCharging) {

        boolean isInteroperable = Boolean.TRUE.equals(
                getSelectedSpot().getIndInteroperable()
        );

        if (isCharging) {
            openChargingActivity(isInteroperable);
        } else {
            openReserveActivity(isInteroperable);
        }

        resetSelection();
    }

    /**
     * Charging validates; a reservation goes through the first spot's access check in
     * routeSpotAction.
     */
    public final void handleDefaultFlow(boolean isCharging) {
        if (isCharging) {
            rechargeViewModel.loadValidation(getSelectedSpotId(), getSelectedPhysicalSocketRef());
        } else {
            routeSpotAction();
        }
    }

    /**
     * Only the first spot is checked; a null or empty spots list does nothing.
     */
    public final void routeSpotAction() {
        if (spots != null && !spots.isEmpty()) {
            ChargingSpot spot = spots.get(0);
            if (chargingViewModel.isNotPaidAccess(spot)
                    && (!chargingViewModel.isNotPaidAccess(spot) || !chargingViewModel.requiresAccessWarning(spot))) {
                openReservationActivity();
            } else {
                showAccessDialog(spot);
            }
        }
    }

    /**
     * Charging validates; a reservation asks a delta customer without a fictitious address to
     * register, and everyone else to add billing data.
     */
    public final void handleReserveBranch(boolean isCharging) {
        if (isCharging) {
            rechargeViewModel.loadValidation(getSelectedSpotId(), getSelectedPhysicalSocketRef());
        } else if (isDeltaCustomer && !isFicticiousAddress) {
            showDeltaUserDialog();
        } else {
            showBillDataDialog();
        }
    }

    /**
     * With user checks disabled, a reservation goes through startCharge's tariff checks while
     * charging validates directly.
     */
    public final void handleChargeFlow(boolean isCharging) {
        if (!isCharging) {
            startCharge();
        } else {
            rechargeViewModel.loadValidation(getSelectedSpotId(), getSelectedPhysicalSocketRef());
        }
    }

    /**
     * A fictitious address blocks reservation behind the support call dialog; charging still
     * validates.
     */
    public final void handleReserveFlow(boolean isCharging) {
        if (!isCharging) {
            showSupportPhoneDialog();
        } else {
            rechargeViewModel.loadValidation(getSelectedSpotId(), getSelectedPhysicalSocketRef());
        }
    }

    /**
     * Works only inside MainActivity; the transaction is marked started before navigating to the
     * charging screen.
     */
    public final void openChargingActivity(boolean isInteroperable) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.openSpotAction(
                    getSelectedSpotId(),
                    getSelectedLogicalSocketRef(),
                    getSelectedPhysicalSocketRef(),
                    isInteroperable,
                    "actionCharging"
            );
            markChargeStarted();
            mainActivity.navigateToCharging();
        }
    }

    /**
     * Same as openChargingActivity but passes "actionReserve" and goes to the reservation screen.
     */
    public final void openReserveActivity(boolean isInteroperable) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.openSpotAction(
                    getSelectedSpotId(),
                    getSelectedLogicalSocketRef(),
                    getSelectedPhysicalSocketRef(),
                    isInteroperable,
                    "actionReserve"
            );
            markChargeStarted();
            mainActivity.navigateToReservation();
        }
    }

    /**
     * Raises the started flag on both the application and MainActivity.
     */
    public final void markChargeStarted() {
        AzkargaApplication.getInstance().setTransactionStarted(true);
        MainActivity.setTransactionStarted(true);
    }

    /**
     * The phone comes from cached data, with an empty string when cache or phone is missing; a
     * blank number shows no dialog.
     */
    public final void showSupportPhoneDialog() {
        CacheData cacheData =
                accountManager.getNewCacheData().getValue();

        String supportPhone = cacheData != null ? cacheData.getSupportPhone() : null;

        String phoneNumber = (String) StringDefaults.orDefault(supportPhone, "");

        String message = String.format(
                getString(R.string.about_me_support_message),
                phoneNumber
        );

        if (!TextFormatter.isBlank(phoneNumber)) {
            ActionDialogView dialog = new ActionDialogView(requireContext());
            dialog.bind(
                    new DialogData(
                            getString(R.string.history_support_title),
                            message,
                            getString(R.string.history_support_call),
                            null,
                            null
                    ),
                    () -> dialPhone(phoneNumber),
                    null,
                    null
            );
            dialog.showIn(requireContext(), false);
        }
    }

    /**
     * Confirming registers the user. The result reaches onDataReady through the observer added in
     * setupViewModels.
     */
    public final void showDeltaUserDialog() {
        ModalDialogModel dialogModel = new ModalDialogModel(
                getString(R.string.about_me_notice_title),
                getString(R.string.about_me_profile_completed),
                getString(R.string.accept),
                null,
                this::sendAccountRequest,
                null,
                null,
                null,
                ModalDialogFragment.ButtonLayoutType.VERTICAL
        );
        ModalDialogFragment dialogFragment = new ModalDialogFragment(dialogModel);
        dialogFragment.show(getChildFragmentManager(), "DeltaUserToFullDialog");
    }

    /**
     * The guard is set before the request so that the registration result is accepted by
     * onDataReady.
     */
    public final Unit sendAccountRequest() {
        awaitingRegistration = true;
        chargingViewModel.registerUser(accountManager);
        return null;
    }

    /**
     * The action opens the fiscal data editor; the dismiss callback does nothing.
     */
    public final void showBillDataDialog() {
        ModalDialogModel dialogModel = new ModalDialogModel(
                getString(R.string.history_support_title),
                getString(R.string.bill_data_dialog_message),
                getString(R.string.bill_data_dialog_action),
                null,
                this::openFiscalDataEditor,
                null,
                TabRechargeFragment::emptyCallback,
                null,
                ModalDialogFragment.ButtonLayoutType.VERTICAL
        );
        ModalDialogFragment dialogFragment = new ModalDialogFragment(dialogModel);
        dialogFragment.show(getChildFragmentManager(), "BillDataRequiredDialog");
    }

    /**
     * Abre la pantalla de edición de perfil en modo de datos fiscales.
     */
    public final Unit openFiscalDataEditor() {
        binding.confirmButton.setEnabled(true);
        Intent intent = new Intent(getContext(), EditProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("MODE_DATOS_FISCALES", true);
        bundle.putInt("workflowMode", 200);
        bundle.putBoolean("FROM_PR", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
        return null;
    }

    /** Ir a dialer para llamada de soporte al operador */
    public final Unit dialPhone(String phoneNumber) {
        binding.confirmButton.setEnabled(true);
        Intent dialIntent = new Intent (Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse(String.format("tel:%s", phoneNumber)));
        startActivity(dialIntent);
        return null;
    }

    /** Callback vacío */
    public static Unit emptyCallback() {
        return null;
    }

    /**
     * A null spot changes nothing; otherwise the list shows only this spot's groups and the
     * suggestion list gives way to the scroll view.
     */
    public final void showSingleSpot(ChargingSpot spot) {
        if (spot != null) {
            List<ChargingSpot> singleSpotList = new ArrayList<>();
            singleSpotList.add(spot);

            spotAdapter = new SocketGroupAdapter(
                    requireContext(),
                    chargingViewModel.collectSocketGroups(singleSpotList),
                    getSelectedSpotId(),
                    spots,
                    this,
                    true,
                    null
            );
            binding.secondList.setAdapter(spotAdapter);
            spotAdapter.setListener(this);

            binding.scrollView.setVisibility(View.VISIBLE);
            binding.itemsList.setVisibility(View.GONE);
        }
    }

    public final void setChargeButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
    }

    /**
     * 5001 returns to a spot, 5002 handles a cancelled reservation and 5005 only resets; any other
     * code is ignored.
     */
    public final void onActivityResultCode(int resultCode, @Nullable Intent intent) {
        switch (resultCode) {
            case 5001:
                onSocketReturned(intent);
                break;
            case 5002:
                onReservationCancelled();
                break;
            case 5005:
                resetSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Missing extras do nothing. A missing "charginSpotId" reads as 0 through getLong.
     */
    public final void onSocketReturned(@Nullable Intent intent) {
        if (hasExtras(intent)) {
            Bundle bundle = intent.getExtras();
            long chargingSpotId = bundle.getLong("charginSpotId");
            boolean isInteroperable = bundle.getBoolean("isIndInteroperable");

            ChargingSpot spotSelected = (ChargingSpot) bundle.get("chargingSpot");

            if(chargingViewModel!= null) {
                chargingViewModel.setLoading(true);
            }

            // The route planner host is closed, the route map host goes back to its map, and any
            // other host is cast to MainActivity to load and show the spot.
            if (requireActivity() instanceof RoutePlannerDetailsActivity ) {
                FeatureFlags.getInstance().setFlagT(false);
                requireActivity().finish();
            } else if (requireActivity() instanceof RoutePlannerDetailsMapActivity) {
                ((RoutePlannerDetailsMapActivity) requireActivity()).returnToMap();
            }  else {
                ((MainActivity) requireActivity()).loadChargingSpot(
                        chargingSpotId,
                        isInteroperable);

                if(spotSelected!= null){
                    ((MainActivity) requireActivity()).showChargingSpot(spotSelected);
                }
            }
            // The selection is reset after every host-specific step.
            resetSelection();
        }
    }

    public final boolean hasExtras(@Nullable Intent intent) {
        return intent != null && intent.getExtras() != null;
    }

    /**
     * Works like onSocketReturned's host split, except that MainActivity only clears its map
     * loading state.
     */
    public final void onReservationCancelled() {
        if (requireActivity() instanceof RoutePlannerDetailsActivity ) {
            FeatureFlags.getInstance().setFlagT(false);
            requireActivity().finish();
        } else if (requireActivity() instanceof RoutePlannerDetailsMapActivity) {
            ((RoutePlannerDetailsMapActivity) requireActivity()).returnToMap();
        }  else {
            ((MainActivity) requireActivity()).setMapLoadingState(false);
        }

        resetSelection();
    }

    /**
     * Gestiona la navegación hacia la pantalla de recarga tras completar
     * el flujo de edición de datos fiscales.
     *
     * Si el valor del flujo recibido corresponde al modo de recarga,
     * se continúa con el proceso de inicio de recarga correspondiente.
     */
    public final void onWorkflowResult(@Nullable Intent data) {
        if (data == null || data.getExtras() == null) {
            return;
        }

        // A missing workflowMode reads as 0 and triggers nothing; 100 restarts charging and 200
        // restarts the reservation.
        int workflowMode = data.getIntExtra("workflowMode", 0);

        if (workflowMode == 100) {
            startCharging();
        } else if (workflowMode == 200){
            startReservation();
        }
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);

        // chargingViewModel can still be null here, for example after onViewCreated returned
        // early, so it is created before the handlers use it.
        ensureViewModel();

        // Reservation (5000) and recharge (6000) results share one result-code table.
        if (requestCode == 5000
                || requestCode == 6000) {
            onActivityResultCode(resultCode, data);

        } else if (requestCode == 1
                && resultCode == Activity.RESULT_OK && data != null) {
            onWorkflowResult(data);
        }
    }

    public void hideKeyboard() {
        // Needs an attached activity and an existing binding.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    /**
     * Asegura que el ViewModel correspondiente esté inicializado para
     * poder gestionar los eventos de recarga.
     *
     * Si el ViewModel aún no existe y la fábrica está disponible,
     * se crea el ViewModel según el contexto del fragmento.
     */
    public final void ensureViewModel() {
        // Unlike setupViewModels, the fallback scope here is the activity, not this fragment.
        if (chargingViewModel == null && viewModelFactory != null) {
            if (getParentFragment() != null) {
                chargingViewModel = new ViewModelProvider(
                        getParentFragment(),
                        viewModelFactory
                ).get(ChargingSpotViewModel.class);
            } else if (getActivity() != null) {
                chargingViewModel = new ViewModelProvider(
                        getActivity(),
                        viewModelFactory
                ).get(ChargingSpotViewModel.class);
            }
        }
    }

    /**
     * The first default vehicle wins; with none the field becomes null, and a null list leaves it
     * unchanged.
     */
    public final void selectDefaultVehicle(List<VehicleWrapper> vehicles) {
        if (vehicles != null) {
            selectedVehicle = vehicles.stream()
                    .filter(VehicleWrapper::isDefault)
                    .findFirst().orElse(null);

        }

    }

    /**
     * True only when the account is a basic user and the selected spot requires a full account; a
     * missing manager, account, value or spot gives false.
     */
    public final boolean hasFullRequiredAccount(){
        return accountManager != null && accountManager.getNewAccount()!= null && accountManager.getNewAccount().getValue()!= null
                && accountManager.getNewAccount().getValue().isBasicUser() ? getSelectedSpot()!= null ?  getSelectedSpot().getFullRequired()  : false : false;
    }

    /**
     * Case-insensitive substring match on each item's text: "ab" matches "Abc". Empty text makes
     * showSpotList hide the suggestions.
     */
    public void filterSpotItems(CharSequence text) {
        List<SpotItem> filtered = new ArrayList<>();

        if (text != null) {
            for (SpotItem item : allItems) {
                if (String.valueOf(item.getText()).toLowerCase().contains(text.toString().toLowerCase())) {
                    filtered.add(item);
                }
            }

            showSpotList(filtered, text.toString().isEmpty());
        }
    }

    public void onItemSelected(SpotItem item){
        // setText below fires the watcher, which shows the suggestion list again, so
        // showSingleSpot has to run last to hide it.
        hideKeyboard();

        if (item.getKey() != null) {
            binding.iconView.setVisibility(View.VISIBLE);
            binding.searchInput.setText(item.getKey());
            binding.searchInput.setSelection(item.getKey().length());
        }
        showSingleSpot(item.getSpot());
    }

    /**
     * Despite its name, the flag means empty input: true hides the suggestions and shows the
     * scroll view without touching the adapter.
     */
    public void showSpotList(List<SpotItem> filteredList, boolean showWarning) {

        if (!showWarning) {
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        } else {
            binding.itemsList.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            return;
        }

        // A new layout manager and adapter are created on each call.
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        SpotItemAdapter adapter = new SpotItemAdapter(filteredList, getContext(), this::onItemSelected);
        binding.itemsList.setAdapter(adapter);
    }

    /**
     * The spot is added when there is no level filter, the filter is the all-levels label, or its
     * txtNivel equals the filter.
     */
    public final void addNonInteroperableSpot(ChargingSpot spot, String filterLevel) {
        if (filterLevel == null || filterLevel.isEmpty() ||
                filterLevel.equals(getContext().getString(R.string.filter_all_levels)) ||
                (spot.getTxtNivel() != null && spot.getTxtNivel().equals(filterLevel))) {

            SpotItem item = buildSpotItem(spot);
            if (item != null) allItems.add(item);
        }
    }


    /**
     * Key is the idPr, a space, then the name: idPr 12 and name "Plaza" give "12 Plaza". Without
     * both, no item is built.
     */
    public final SpotItem buildSpotItem(ChargingSpot spot) {
        SpotItem item = new SpotItem();
        StringBuilder key = new StringBuilder();

        if (spot.getIdPr() != null) {
            key.append(spot.getIdPr().toString());
        }

        if (spot.getName() != null) {
            if (spot.getIdPr() != null) key.append(" ");
            key.append(spot.getName());
            item.setName(spot.getName());
        }

        if (key.length() > 0) {
            item.setKey(key.toString());
            item.setStatus(spot.getStatus());
            item.setSpot(spot);
            return item;
        }

        return null;
    }

    /**
     * One item per socket group; items whose key already exists are skipped. This path has no
     * all-levels check, unlike addNonInteroperableSpot.
     */
    public final void addInteroperableSockets(ChargingSpot spot, List<ChargingSocketGroup> sockets, String filterLevel) {
        if (filterLevel == null || filterLevel.isEmpty() ||
                (spot.getTxtNivel() != null && spot.getTxtNivel().equals(filterLevel))) {

            for (ChargingSocketGroup socket : sockets) {
                SpotItem item = buildSocketItem(spot, socket);
                if (item != null && !containsItem(item)) {
                    allItems.add(item);
                }
            }
        }
    }

    /**
     * Key is the EVSE id, then " - " and the spot name when present; a group without an EVSE id
     * gives null even when the name exists.
     */
    public final SpotItem buildSocketItem(ChargingSpot spot, ChargingSocketGroup socket) {
        SpotItem item = new SpotItem();
        StringBuilder key = new StringBuilder();

        if (socket.getEvseId() != null) {
            key.append(socket.getEvseId());
            if (spot.getName() != null) {
                key.append(" - ").append(spot.getName());
            }
        }

        if (key.length() > 0) {
            item.setName(key.toString());
            item.setKey(key.toString());
            item.setStatus(spot.getStatus());
            item.setSpot(spot);
            return item;
        }

        return null;
    }

    /**
     * Linear scan over allItems; built items always have a key, so equals is never called on null.
     */
    public final boolean containsItem(SpotItem newItem) {
        for (SpotItem item : allItems) {
            if (item.getKey().equals(newItem.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The banner shows only when some spot has occupancy costs and the cached flag equals "1". Its
     * action asks rechargeCallback for tab 1.
     */
    public final void showInfoBanner(Context context) {
        if (chargingViewModel.anySpotHasOccupancy(spots)
                && CacheDataStore.getInstance(context).getCostPerTimeMessage().equals("1")) {

            String messageString = context.getString(R.string.occupancy_info_message);
            String actionString = context.getString(R.string.occupancy_info_action);

            SnackBarMessage snackBarMessage = new SnackBarMessage(
                    messageString,
                    SnackBarMessage.SnackbarType.INFO,
                    actionString,
                    this::onInfoActionClick
            );
            if (getParentFragment() instanceof SpotDetailFragment) {
                ((SpotDetailFragment) getParentFragment()).showMessage(snackBarMessage);
            }
        }
    }

    /**
     * Answers the banner action by asking rechargeCallback to select tab 1, and does nothing while
     * no callback is set.
     */
    public final Unit onInfoActionClick(View v) {
        if (rechargeCallback != null) {
            rechargeCallback.selectTab(1);
        }
        return Unit.INSTANCE;
    }

    /**
     * The view model extracts the level from the text; setupSearchField passes null. The list is
     * emptied and rebuilt from every spot.
     */
    public final void refreshFilteredList(String text) {

        String filterLevel = chargingViewModel.parseSecondWord(text, getContext());

        allItems.clear();

        for (ChargingSpot spot : spots) {

            List<ChargingSocketGroup> sockets = spot.getChargingSocketGroupList();

            if (Boolean.TRUE.equals(spot.isIndInteroperable())) {
                addInteroperableSockets(spot, sockets, filterLevel);
            } else {
                addNonInteroperableSpot(spot, filterLevel);
            }
        }
    }

    /**
     * Shows the labels from getRechargeLabels with a single accept button and no callback.
     */
    public final void showRates(){
        Pair<String, String> rateLabels = getRechargeLabels();

        ActionDialogView dialog = new ActionDialogView(requireContext());

        dialog.bind(
                new DialogData(
                        rateLabels.first,
                        rateLabels.second,
                        getString(R.string.accept),
                        null,
                        null
                ),
                null,
                null,
                null
        );

        dialog.showIn(requireContext(), false);
    }

    public void setDetailsListener(EnabledListener listener){
        scrollListener = listener;
    }

    public ChargingSpot getDetailSpot(){
        return detailSpot;
    }

    public void setRechargeCallback(RechargeCallback callback) {
        this.rechargeCallback = callback;
    }

    /**
     * Priority is recharge, then hose, then reservation: with both rechargeInProgress and
     * connectedHose true, the recharge texts are shown.
     */
    public final Pair<String, String> getRechargeLabels() {
        String firstLabel;
        String secondLabel;

        if (rechargeInProgress) {
            firstLabel = getString(R.string.recharge_in_progress_title);
            secondLabel = getString(R.string.recharge_in_progress_message);
        } else if (connectedHose) {
            firstLabel = getString(R.string.hose_connected_title);
            secondLabel = getString(R.string.hose_connected_message);
        } else {
            firstLabel = getString(R.string.reservation_in_progress_title);
            secondLabel = getString(R.string.reservation_in_progress_message);
        }

        return new Pair<>(firstLabel, secondLabel);
    }

    /**
     * Observed only when the host is MainActivity or one of the two route planner activities; the
     * flow resumes with the action saved in isChargeAction.
     */
    public final void onUserLoaded(ResponseFindUser user) {
        isFicticiousAddress = user.isFicticialAdress();
        isDeltaCustomer = user.isDeltaCustomer();
        proceedWithCharge(isChargeAction);
    }

    @Override
    public void onRangeSelected(Long spotId, Long logicalSocketId, Long physicalSocketId, boolean isFree) {
        setSelectedPhysicalSocketRef(physicalSocketId);
        selectSocket(spotId, logicalSocketId);
        freeCharge = isFree;
        spotAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "selection_connector");
        bundle.putString("boton_copy", "charge");
        if (isFree) {
            bundle.putString("condiciones_recarga", "free");
        } else {
            bundle.putString("condiciones_recarga", "payment");
        }
        ChargingSpotStatusCode defaultStatus = ChargingSpotStatusCode.OUT_OF_SERVICE;
        // Without a selected spot or a status code, the group counts as OUT_OF_SERVICE.
        ChargingSpotStatusCode groupStatus = getSelectedSpot() != null && selectedSocketGroup.getLogicStatus() != null
                && selectedSocketGroup.getLogicStatus().getStatusCode() != null
                ? statusCodeMapper.map(selectedSocketGroup.getLogicStatus().getStatusCode()) : defaultStatus;
        boolean reservable;
        // Reservable needs CUPR reservation TRUE, a group not EV_CONNECTED, and the physical id
        // present in the selected spot according to the view model.
        if (getSelectedSpot() != null && getSelectedSpot().isIndReservaCUPR() != null
                && groupStatus != ChargingSpotStatusCode.EV_CONNECTED
                && Boolean.TRUE.equals(getSelectedSpot().isIndReservaCUPR())
                && chargingViewModel.hasSocketWithPhysicalId(getSelectedSpot(), physicalSocketId)) {
            reservable = true;
        } else {
            reservable = false;
        }
        // With both static ids set, buttons follow reservable and a connected-socket warning may
        // show; otherwise single-socket mode is cleared.
        if (getSelectedLogicalSocketId() != -1L && getSelectedPhysicalSocketId() != -1L) {
            updateButtons(reservable);
            checkSpotChanged(logicalSocketId, physicalSocketId);
        } else {
            singleSocketMode = false;
            updateButtons(false);
        }
        if (getSelectedSpot() != null) {
            updateButtons(reservable);
        }
        // spotInfoUpdater must have been set through setSpotInfoUpdater, since it is called here
        // without a check.
        spotInfoUpdater.updateSpotInfo(getSelectedSpot());
    }

}
