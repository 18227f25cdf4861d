/*
 * Lists the account's RFID card requests and routes each one to a follow-up screen by its state.
 * onCreate parses the account from the intent, builds the view model through the injected factory
 * and wires the list. Every onResume asks the view model to fetch again, and the LiveData
 * observers then switch between the list and the empty view. Tapping a row opens the cancel,
 * activate or unsubscribe screen with the request as JSON. A successful new-card request also
 * closes this screen with RESULT_OK.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import es.prinevio.recargaverde.R;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityRfidCardBinding;
import unnamed.AppBaseActivity;
import unnamed.JsonHelper;
import androidx.annotation.Nullable;
import unnamed.RfidRequestsAdapter;
import unnamed.RfidRequestsViewModel;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ScreenViewModelFactory;

public class RfidCardActivity extends AppBaseActivity {

    public static final String TAG = RfidCardActivity.class.getSimpleName();

    public ActivityRfidCardBinding binding;

    @Inject
    public ScreenViewModelFactory viewModelFactory;
    public RfidRequestsViewModel viewModel;
    /**
     * Parsed from the "accountExtra" JSON extra; its full name is handed to the list adapter, and
     * the whole object is serialized again for the request screen.
     */
    public NewAccount account;

    private void showInlineBanner() {
        showBanner(R.color.rfid_cards_bar, null, binding.getRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRfidCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // Injection must run before setupViewModel, which needs viewModelFactory, and the account
        // must be loaded and the view model built before initViews, because the adapter reads
        // both.
        loadAccountFromIntent();
        setupViewModel();
        initViews();
    }

    private void loadAccountFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the account stays null.
        if (bundle != null) {
            account = JsonHelper.fromJson(bundle.getString("accountExtra"), NewAccount.class);
        }
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(R.string.rfid_cards_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.requestButton.setOnClickListener(this::onRequestClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onRequestClicked(View v) {
        openRequestCard();
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RfidRequestsViewModel.class);
        viewModel.getRequests().observe(this, this::onRequestsLoaded);
        viewModel.isLoading().observe(this, this::onLoadingChanged);

        viewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
    }

    private void onLoadingChanged(Boolean isLoading) {
        MainActivity.onLoadingMap(this, isLoading);
    }

    private void onSnackBarMessage(SnackBarMessage message) {
        SnackbarHelper.showSnackbarWithActivity(this, message, binding.snackbarContainer);
    }

    private void initViews() {
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        showInlineBanner();

        // Fetching on every resume refreshes the list after returning from a cancel, activate or
        // unsubscribe screen.
        loadRequests();
    }

    public final void loadRequests() {
        viewModel.fetchRequests();
    }

    public final void setupRecyclerView() {
        // The adapter starts with whatever the requests LiveData holds now, which may be nothing
        // before the first fetch; onRequestsLoaded replaces the items later.
        RfidRequestsAdapter adapter =
                new RfidRequestsAdapter(this,  viewModel.getRequests().getValue(), account.getFullName());
        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(view -> openSelectedRequest(adapter, view));
    }

    public final void openSelectedRequest(RfidRequestsAdapter adapter, View view) {
        // The clicked row view is mapped back to its adapter position to find the request.
        int position = binding.recyclerView.getChildAdapterPosition(view);
        RfidSolicitudeResponse solicitude = adapter.getItem(position);

        // The request's state id decides which screen is opened
        int stateId = solicitude != null && solicitude.getIdEstado() != null ? solicitude.getIdEstado().intValue() : -1;
        // A null request or a null state id becomes -1, and any id other than 1, 2 or 3 opens
        // nothing; for example, state 2 opens the activation screen.
        switch (stateId) {
            case 1 -> openCancel(solicitude);
            case 2 -> openActivate(solicitude);
            case 3 -> openUnsubscribe(solicitude);
        }
    }

    public final void onRequestsLoaded(List<RfidSolicitudeResponse> requests) {
        // A null or empty list shows the empty view and leaves the adapter's previous items in
        // place.
        if (requests == null || requests.isEmpty()) {
            showEmptyView();
        } else {
            // The cast relies on setupRecyclerView having installed a RfidRequestsAdapter, which
            // onCreate does before the fetch starts in onResume.
            RfidRequestsAdapter adapter = (RfidRequestsAdapter) binding.recyclerView.getAdapter();
            adapter.setItems(requests);
            showListView();
        }
    }

    public final void showListView() {
        binding.emptyView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showEmptyView() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    public final void openCancel(RfidSolicitudeResponse solicitude) {
        Intent intent = new Intent(this, CancelRfidCardActivity.class);
        // The "rfidCardExtra" key is the one the target screens read back, as
        // UnsubscribeRfidCardActivity does when it parses a RfidSolicitudeResponse.
        intent.putExtra("rfidCardExtra",
                JsonHelper.toJson(solicitude));
        startActivity(intent);
    }

    public final void openActivate(RfidSolicitudeResponse solicitude) {
        Intent intent = new Intent(this, ActivateRfidCardActivity.class);
        intent.putExtra("rfidCardExtra", JsonHelper.toJson(solicitude));
        startActivity(intent);
    }

    public final void openUnsubscribe(RfidSolicitudeResponse solicitude) {
        Intent intent = new Intent(this, UnsubscribeRfidCardActivity.class);
        intent.putExtra("rfidCardExtra",
                JsonHelper.toJson(solicitude));
        startActivity(intent);
    }

    public void openRequestCard() {
        Intent intent = new Intent(this, RequestRfidCardActivity.class);
        intent.putExtra("accountExtra", JsonHelper.toJson(account));
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A completed request also finishes this screen and passes RESULT_OK to whatever
            // started it; other codes or results leave the screen open.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
