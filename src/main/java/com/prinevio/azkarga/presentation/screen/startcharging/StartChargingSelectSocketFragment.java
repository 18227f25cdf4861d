/*
 * Lets the user pick a socket in a charging spot's socket group and shows its connector type,
 * occupancy and kWh price, keeping the chosen socket in the activity-scoped
 * StartChargingFlowViewModel. After injection, onViewCreated gets the shared view model and runs
 * setupContent, whose steps depend on their order: it resets the flow, fills occupancy and the
 * spot label, preselects a socket, shows that socket's rate, and builds the list. The list adapter
 * calls back into onSocketClicked, which either posts a snackbar message through the view model's
 * info event or stores the clicked socket and refreshes connector type, price and occupancy. The
 * loading flag is posted as false at reset and as true once a socket is selected.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;
import unnamed.NumberFormatter;
import unnamed.StartChargingFlowViewModel;
import unnamed.SnackBarMessage;
import unnamed.SocketListAdapter;
import unnamed.SocketPriceCalculator;
import unnamed.StartChargingSelectSocketBinding;
import unnamed.ScreenViewModelFactory;

/**
 * Lets the user pick a socket from the shared StartChargingFlowViewModel's socket group and shows that
 * socket's connector type, occupancy and price.
 */
public class StartChargingSelectSocketFragment extends BaseFragment implements SocketListAdapter.SocketListener {

    public StartChargingSelectSocketBinding binding;

    public StartChargingFlowViewModel viewModel;

    /**
     * Never set to false in this class, so onSocketClicked shows the rate only through
     * showDefaultRate and does not call showSocketRate a second time.
     */
    public boolean firstLoad = true;

    /**
     * Captured on the first showSocketRate call, before any color change, and restored on later
     * calls so the success color set for a free price does not stay on another socket.
     */
    private ColorStateList defaultPriceColors;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    public static StartChargingSelectSocketFragment newInstance() {
        return new StartChargingSelectSocketFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = StartChargingSelectSocketBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        initViewModel();
        setupContent();
    }

    /*
        Initialize ViewModel methods
     */

    private void initViewModel() {
        if (getActivity() != null) {
            // Scoped to the activity, so StartChargingInteropFragment sees the same selected
            // socket and state.
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(StartChargingFlowViewModel.class);
        }
    }

    private void setupContent() {
        // selectDefaultSocket may set the socket that showDefaultRate and setupSocketList then
        // read, so those two must run after it.
        resetSelection();
        setupOccupancy();
        updateIdLabel();
        selectDefaultSocket();
        showDefaultRate();
        setupSocketList();
    }

    private void resetSelection() {
        // Loading is posted as false before any selection; setupSocketList posts true if a socket
        // ends up selected.
        viewModel.postHideLoading(false);
        viewModel.handleStepBack();
    }


    public final void setupOccupancy() {
        // Occupancy is shown only when getOccupancy2 is non-null and the spot has a non-empty
        // rate-info list. Otherwise binding.occupancyLayout is hidden.
        boolean hasOccupancyInfo = viewModel.getOccupancy2() != null
                && viewModel.getChargingSpot() != null
                && viewModel.getChargingSpot().getOccupancy() != null
                && viewModel.getChargingSpot().getOccupancy().getOccupancyRateInfo() != null
                && !viewModel.getChargingSpot().getOccupancy().getOccupancyRateInfo().isEmpty();
        if (viewModel.getSocket() == null) {
            if (hasOccupancyInfo) {
                // Shows the formatted placeholder first; updateOccupancyText then replaces it with
                // the built message.
                binding.occupancyText.setText(Html.fromHtml(getString(R.string.formattedSpanOcupación)));
                binding.occupancyLayout.setVisibility(View.VISIBLE);
                updateOccupancyText();
            } else {
                binding.occupancyLayout.setVisibility(View.GONE);
            }
        } else if (viewModel.getSocket() != null) {
            // With a socket already chosen, only the message is refreshed and the layout's
            // visibility follows updateOccupancyText.
            updateOccupancyText();
        } else if (viewModel.getSocketGroup() != null && viewModel.getSocketGroup().getSockets() != null && !viewModel.getSocketGroup().getSockets().isEmpty()) {
            viewModel.setSocket(viewModel.getSocketGroup().getSockets().get(0));
            updateOccupancyText();
            viewModel.setSocket(null);
        }
    }

    public final void updateOccupancyText() {
        boolean hasOccupancyInfo = viewModel.getOccupancy2() != null
                && viewModel.getChargingSpot() != null
                && viewModel.getChargingSpot().getOccupancy() != null
                && viewModel.getChargingSpot().getOccupancy().getOccupancyRateInfo() != null
                && !viewModel.getChargingSpot().getOccupancy().getOccupancyRateInfo().isEmpty();
        if (hasOccupancyInfo) {
            // The view model builds an HTML string from getOccupancy2, which Html.fromHtml turns
            // into styled text.
            String occupancyMessage = viewModel.buildOccupancyMessage(viewModel.getOccupancy2());
            binding.occupancyText.setText(Html.fromHtml(occupancyMessage));
            binding.occupancyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.occupancyLayout.setVisibility(View.GONE);
        }
    }

    public final void updateIdLabel() {
        // Interoperable spots hide the name line; others show "ID. " + idPr + " - " + name, e.g.
        // idPr 12 and name Plaza give "ID. 12 - Plaza".
        if (viewModel.getChargingSpot().getIndInteroperable()) {
            binding.spotName.setVisibility(View.GONE);
        } else {
            String idPrName = "ID. " + viewModel.getChargingSpot().getIdPr() + " - " + viewModel.getChargingSpot().getName();
            binding.spotName.setText(idPrName);
            binding.spotName.setVisibility(View.VISIBLE);
        }
    }

    public final void selectDefaultSocket() {
        // The list is assumed non-empty, since the fallbacks below read index 0.
        List<ChargingSocket> sockets = viewModel.getSocketGroup().getSockets();
        int availableSockets = viewModel.countAvailableSockets(sockets);

        if (availableSockets > 0) {
            // A socket is picked here only when some but not all are free; e.g. 3 sockets with 1
            // available picks that one, while 3 of 3 available keeps whatever socket the view
            // model already held.
            if (availableSockets < sockets.size()) {
                for (ChargingSocket socket : sockets) {
                    if (socket.getStatus() == ChargingSpotStatusCode.AVAILABLE) {
                        viewModel.setSocket(socket);
                        break;
                    }
                }
            }

            // With no held socket or no charge type on it, the connector text falls back to the
            // first socket's type.
            if (viewModel.getSocket() != null && viewModel.getSocket().getChargeType() != null) {
                setChargeTypeText(viewModel.getSocket().getChargeType());
                updateOccupancyText();
            } else {
                setChargeTypeText(sockets.get(0).getChargeType());
            }
        } else {
            // With no free socket, the first socket's type is shown and binding.occupancyLayout is hidden.
            setChargeTypeText(sockets.get(0).getChargeType());
            binding.occupancyLayout.setVisibility(View.GONE);
        }
    }

    public final void showDefaultRate() {
        List<ChargingSocket> sockets = viewModel.getSocketGroup().getSockets();
        // Without a selection, the first socket's rate is shown.
        ChargingSocket socketToShow = (viewModel.getSocket() != null) ? viewModel.getSocket() : sockets.get(0);
        showSocketRate(socketToShow);
    }


    public final void setupSocketList() {
        ChargingSpot chargingSpot = viewModel.getChargingSpot();
        List<ChargingSocket> mSockets = viewModel.getSocketGroup().getSockets();

        binding.socketList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets this fragment as its listener, which routes taps to onSocketClicked.
        SocketListAdapter socketListAdapter = new SocketListAdapter(requireContext(), chargingSpot, mSockets, this);
        binding.socketList.setAdapter(socketListAdapter);

        ChargingSocket selectedSocket = viewModel.getSocket();
        socketListAdapter.setSelectedSocket(selectedSocket);
        // Loading is posted as true only when a socket was preselected.
        viewModel.postHideLoading(selectedSocket != null);
    }

    /*
        StartCharging selection heredity methods
     */

    @Override
    public void onSocketClicked(ChargingSocket socket, boolean agreementPriceAvailable, boolean isChargingSpotPartiallyConnected) {
        String stringSnackBar = null;
        // An agreement price takes precedence over the partial-connection message; in both cases
        // only a snackbar is posted and the selection stays unchanged.
        if (agreementPriceAvailable) {
            stringSnackBar = AzkargaApplication.getStringResource(R.string.charging_spot_already_used_socket);
        } else if (isChargingSpotPartiallyConnected) {
            stringSnackBar = AzkargaApplication.getStringResource(R.string.charging_spot_unavailable_socket);
        }

        if (stringSnackBar != null) {
            SnackBarMessage snackBarMessage = new SnackBarMessage(stringSnackBar, SnackBarMessage.SnackbarType.NEUTRO);
            viewModel.getInfoEvent().postValue(snackBarMessage);
        } else if (viewModel.getChargingSpot() != null && viewModel.getChargingSpot().getId() != null && socket != null && socket.getIdTomaFisica() != null) {
            viewModel.setSocket(socket);
            viewModel.postHideLoading(true);
            setChargeTypeText(viewModel.getSocket().getChargeType());
            showDefaultRate();
            if (!firstLoad) {
                showSocketRate(socket);
            }
        }
        // Runs on every path, including the snackbar and ignored cases.
        updateOccupancyText();
    }


    public final void setChargeTypeText(int chargeType) {
        String carTypeText;
        // Values 1 to 5 map to connector names; any other value leaves an empty name inside the
        // formatted connector string.
        switch (chargeType) {
            case 1:
                carTypeText = requireContext().getResources().getString(R.string.charging_spot_cargaPorta_type_mennekes);
                break;
            case 2:
                carTypeText = requireContext().getResources().getString(R.string.charging_spot_cargaPorta_type_chademo);
                break;
            case 3:
                carTypeText = requireContext().getResources().getString(R.string.charging_spot_cargaPorta_type_ccs);
                break;
            case 4:
                carTypeText = requireContext().getResources().getString(R.string.charging_spot_cargaPorta_type_industrial);
                break;
            case 5:
                carTypeText = requireContext().getResources().getString(R.string.charging_spot_cargaPorta_type_domestic);
                break;
            default:
                carTypeText = "";
        }

        binding.connectorType.setText(requireContext().getString(R.string.recharge_select_socket_connector_type, carTypeText));
    }

    public final void showSocketRate(ChargingSocket socket) {
        // The price string is parsed with parseDouble, so text that is not a number would throw
        // NumberFormatException.
        String roundedPrice = SocketPriceCalculator.calculatePrice(socket);
        binding.rateLabel.setText(requireContext().getString(R.string.hourly_rate));
        binding.priceText.setText(NumberFormatter.formatPricePerKwh(Double.parseDouble(roundedPrice)));
        binding.priceText.setVisibility(View.VISIBLE);
        // Clears any strike-through left from the previous socket before the rules below decide on
        // it again.
        binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (defaultPriceColors == null) {
            defaultPriceColors = binding.priceText.getTextColors();
        } else {
            binding.priceText.setTextColor(defaultPriceColors);
        }
        binding.freeLabel.setVisibility(View.GONE);

        // The rate type is compared against fixed literal strings, so a different spelling or case
        // matches neither.
        boolean isSubscription = "suscripci\u00f3n".equals(socket.getRate().getRechargeTypeRate());
        boolean isCorporate = "corporate".equals(socket.getRate().getRechargeTypeRate());
        // True when SocketPriceCalculator.isFree accepts the kWh text; the branches below treat
        // true as a free price.
        boolean priceWithValue = SocketPriceCalculator.isFree(socket.getRate().getPrecioKwhTxt());

        // Rates with promotion id -1 get a struck-through price and the free-with-subscription
        // label; the flags are copied from rateLabel, not from priceText.
        if (socket.getRate().getIdPomocion() == -1) {
            binding.priceText.setText(NumberFormatter.formatPricePerKwh(Double.valueOf(roundedPrice)));
            binding.priceText.setPaintFlags(binding.rateLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.freeLabel.setText(requireContext().getString(R.string.select_service_free_subscribe));
            binding.freeLabel.setVisibility(View.VISIBLE);
        }

        // Corporate and subscription rates that are not free are struck through, but only
        // subscriptions show the free-tariff label.
        if ((isCorporate || isSubscription) && !priceWithValue) {
            binding.priceText.setText(NumberFormatter.formatPricePerKwh(Double.valueOf(roundedPrice)));
            binding.priceText.setPaintFlags(binding.rateLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (isSubscription) {
                binding.freeLabel.setText(requireContext().getString(R.string.charging_spot_cargaPorta_free_tariff));
                binding.freeLabel.setVisibility(View.VISIBLE);
            }
        }

        // A free price replaces the number with the free text and logs a screen view with state
        // "free".
        if (priceWithValue) {
            binding.priceText.setText(getResources().getString(R.string.select_socket_price_free));
            trackScreenView(true);
        }

        // An empty kWh text hides the price but keeps its space, since INVISIBLE still takes part
        // in layout.
        if ("".equals(socket.getRate().getPrecioKwhTxt())) {
            binding.priceText.setVisibility(View.INVISIBLE);
        }

        // A 100% discount on a kWh text other than "0" shows the free text, or strikes through the
        // price unless the promotion id is -1.
        if (socket.getRate().getDescuentoPorcentaje() == 100 && !"0".equals(socket.getRate().getPrecioKwhTxt())) {
            if (priceWithValue) {
                binding.priceText.setText(getResources().getString(R.string.select_socket_price_free));
                trackScreenView(true);
            } else if (socket.getRate().getIdPomocion() != -1) {
                binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // Last override, reached only for a non-zero discount on a non-free price; it recomputes
        // the price and, for a 100% discount on non-"0" text or promotion id -1, shows free in the
        // success color or the formatted price.
        if (socket.getRate() != null && socket.getRate().getDescuentoPorcentaje() != 0 && !priceWithValue) {
            String pricePerKwhString = SocketPriceCalculator.calculatePrice(socket);
            if ((socket.getRate().getDescuentoPorcentaje() == 100 && !"0".equals(socket.getRate().getPrecioKwhTxt()))
                    || socket.getRate().getIdPomocion() == -1) {
                if (SocketPriceCalculator.isFree(pricePerKwhString)) {
                    binding.priceText.setText(getResources().getString(R.string.charging_spot_cargaPorta_free));
                    // This color lasts until the next showSocketRate call restores
                    // defaultPriceColors.
                    binding.priceText.setTextColor(ContextCompat.getColor(AzkargaApplication.getAppContext(), R.color.success_500));
                } else {
                    binding.priceText.setText(NumberFormatter.formatPricePerKwh(Double.parseDouble(pricePerKwhString)));
                }
            }
        }
    }

    /**
     * Sends a screen_view event with the screen name and charging condition; here it is only
     * called with true, so the state is always "free".
     */
    private void trackScreenView(boolean isGratisSubscription) {
        String subscriptionState;
        if (isGratisSubscription) {
            subscriptionState = "free";
        } else {
            subscriptionState = "payment";
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "start_charge_selection_connector");
        bundle.putString("condiciones_recarga", subscriptionState);
        AnalyticsTracker.trackEvent(getContext(), "screen_view", bundle);
    }
}
