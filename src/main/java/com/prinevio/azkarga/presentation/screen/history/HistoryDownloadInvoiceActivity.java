package com.prinevio.azkarga.presentation.screen.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.domain.model.HistoryItem;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;

import java.util.ArrayList;
import java.util.List;

import es.prinevio.recargaverde.R;

import unnamed.AssetReader;
import unnamed.AppBaseActivity;
import unnamed.HistoryAdapter;
import unnamed.HistoryViewModel;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

/**
 * Opened from the history screen's download action once it knows the user has invoices: lists the movements that
 * carry an invoice or a ticket, lets the user tick some and downloads their document, which opens in the PDF viewer.
 * A download that has not answered within HistoryViewModel's two-minute timeout is reported as an error.
 */
public class HistoryDownloadInvoiceActivity extends AppBaseActivity {
    public ScreenViewModelFactory viewModelFactory;
    public HistoryViewModel historyViewModel;
    public HistoryAdapter adapter;
    public View loader;
    public View emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_download_invoice);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        historyViewModel = new ViewModelProvider(this, viewModelFactory).get(HistoryViewModel.class);

        loader = findViewById(R.id.historyDownloadInvoice_loader);
        emptyText = findViewById(R.id.historyDownloadInvoice_empty);
        RecyclerView list = findViewById(R.id.historyDownloadInvoice_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(true, null);
        list.setAdapter(adapter);
        findViewById(R.id.historyDownloadInvoice_title).setOnClickListener(view -> finish());
        findViewById(R.id.historyDownloadInvoice_download).setOnClickListener(this::onDownloadClick);

        historyViewModel.getMovementItemsLiveData().observe(this, this::onMovementsLoaded);
        historyViewModel.getInvoiceDownloadLiveData().observe(this, this::onInvoiceDownloaded);
        historyViewModel.getTimeoutLiveData().observe(this, this::onTimeout);
        historyViewModel.isLoading().observe(this, loading -> loader.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        historyViewModel.getErrorMessage().observe(this, this::showMessage);
        historyViewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);

        // The movements come as one mapped list (onlyInvoices), with the endpoint's default page size.
        historyViewModel.loadInvoices(1, true, -1);
    }

    /** Keeps only the movements with an invoice or a ticket to download. */
    public final void onMovementsLoaded(List<HistoryItem> items) {
        List<HistoryItem> withDocument = new ArrayList<>();
        for (HistoryItem item : items) {
            if ((item.getInvoiceId() != null && !item.getInvoiceId().isEmpty())
                    || (item.getTicketId() != null && !item.getTicketId().isEmpty())) {
                withDocument.add(item);
            }
        }
        adapter.setItems(withDocument);
        emptyText.setVisibility(withDocument.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void onDownloadClick(View view) {
        List<Integer> ids = new ArrayList<>();
        for (HistoryItem item : adapter.getSelectedItems()) {
            if (item.getMovementId() != null) {
                ids.add(item.getMovementId());
            }
        }
        if (!ids.isEmpty()) {
            loader.setVisibility(View.VISIBLE);
            historyViewModel.startTimeout();
            historyViewModel.fetchMovements(ids);
        }
    }

    /** The document is handed to the viewer through AssetReader under "documentPdf", as the history screen does. */
    public final void onInvoiceDownloaded(DownloadInvoiceResponse response) {
        historyViewModel.cancelTimer(false);
        loader.setVisibility(View.GONE);
        if (response != null && response.getDocumento() != null) {
            AssetReader.getInstance().putString("documentPdf", response.getDocumento());
            Intent intent = new Intent(this, VisorPdfActivity.class);
            intent.putExtra("documentPdf", true);
            intent.putExtra("pdfTitle", getString(R.string.history_download_invoice_title));
            startActivity(intent);
        } else {
            historyViewModel.showErrorGeneral();
        }
    }

    public final void onTimeout(Boolean timedOut) {
        if (Boolean.TRUE.equals(timedOut)) {
            loader.setVisibility(View.GONE);
            historyViewModel.showErrorGeneral();
        }
    }

    public final void onSnackBarMessage(SnackBarMessage message) {
        showMessage(message.getMessage());
    }

    public final void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        historyViewModel.cancelTimer(false);
        super.onDestroy();
    }
}
