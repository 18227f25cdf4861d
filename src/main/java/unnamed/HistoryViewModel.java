/*
 * Holds the state of a movements history screen as LiveData: paged movement lists, the active
 * filters, invoice downloads, error messages and a two-minute timeout. Each load or fetch method
 * stores a request and a callback on one of three repositories, then passes that repository to
 * dispatcher.checkSession. Each callback first runs the base class's common handling on the
 * Resource, then a handler that posts to the matching LiveData. Movement pages build up in
 * historyItems, while onlyInvoices loads go to movementItems as one list. Invoice results go to
 * invoiceDownloadLiveData, invoiceLiveData or blobLiveData, depending on which fetch method
 * started them and on invoiceBatchMode.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.HistoryDataMapper;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.domain.model.EventType;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.azkarga.domain.model.HistoryItem;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.core.data.model.ApiError;
import com.prinevio.core.data.model.Resource;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewModel extends BaseViewModel {

    public MovementsRepository movementsRepository;
    public FilteredMovementsRepository invoiceRepository;
    /**
     * The history shown to the user: page 1 replaces it, later pages append to it, and
     * applyFilters and clearFilters reset it to an empty list.
     */
    public final MutableLiveData<List<HistoryItem>> historyItems;
    /**
     * Receives the whole mapped response of a load made with onlyInvoices set; this list is
     * neither paged nor filtered for refunds.
     */
    public final MutableLiveData<List<HistoryItem>> movementItems;
    public final MutableLiveData<HistoryFilters> filtersLiveData;
    public final MutableLiveData<DownloadInvoiceResponse> invoiceLiveData;
    public final MutableLiveData<DownloadInvoiceResponse> invoiceDownloadLiveData;
    /**
     * Receives invoice data in place of invoiceLiveData when the most recent fetchInvoices call
     * passed fetchAll as true.
     */
    public final MutableLiveData<DownloadInvoiceResponse> blobLiveData;
    public final MutableLiveData<String> errorMessage;
    public InvoiceDownloadRepository requestManager;
    public CredentialsLoader dispatcher;
    /**
     * Set by fetchInvoices and read only when a download succeeds, so its value at response time
     * picks the target LiveData.
     */
    public boolean invoiceBatchMode;
    public final MutableLiveData<Boolean> timeoutLiveData;
    public boolean fetchingMore;
    /**
     * Filled only through addHistoryItems and kept apart from historyItems; nothing in this class
     * clears it.
     */
    public List<HistoryItem> historyList = new ArrayList<>();
    /**
     * Non-null only while a countdown runs; startTimeout checks it so that a second timer is never
     * created.
     */
    public CountDownTimer timer;
    /**
     * Starts as false and is updated from the response only when a page numbered 1 or lower is
     * posted.
     */
    public final MutableLiveData<Boolean> hasInvoicesLiveData = new MutableLiveData<>(false);
    public HistoryDataMapper historyMapper = new HistoryDataMapper();

    public HistoryViewModel(MovementsRepository movementsRepository,
                            FilteredMovementsRepository invoiceRepository,
                            InvoiceDownloadRepository requestManager,
                            CredentialsLoader dispatcher) {

        this.historyItems = new MutableLiveData<>();
        this.movementItems = new MutableLiveData<>();
        this.filtersLiveData = new MutableLiveData<>();
        this.invoiceLiveData = new MutableLiveData<>();
        this.invoiceDownloadLiveData = new MutableLiveData<>();
        this.blobLiveData = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.invoiceBatchMode = false;
        this.timeoutLiveData = new MutableLiveData<>();
        this.fetchingMore = false;
        this.movementsRepository = movementsRepository;
        this.invoiceRepository = invoiceRepository;
        this.requestManager = requestManager;
        this.dispatcher = dispatcher;
    }

    /**
     * Loads the movements
     *
     * @param page         the page to load; pages after the first are appended to the list
     * @param onlyInvoices whether the result is posted as a single mapped list instead of a page
     * @param pageSize     the amount of records that we want the endpoint to return
     */
    public void loadInvoices(int page, boolean onlyInvoices, int pageSize) {

        // The callback captures page and onlyInvoices so the handler knows whether to replace,
        // append or post a single list; the request is stored before the repository is handed to
        // checkSession.
        movementsRepository.setMovementsRequest(page, onlyInvoices, pageSize, resource ->
                handleMovementsResult(page, onlyInvoices, resource));

        dispatcher.checkSession(movementsRepository);
    }

    /**
     * Loads the movements using the filters
     *
     * @param page         the page to load; pages after the first are appended to the list
     * @param filters      the history filters
     * @param onlyInvoices whether the result is posted as a single mapped list instead of a page
     * @param pageSize     the amount of records that we want the endpoint to return
     */
    public void loadMovements(int page, HistoryFilters filters, boolean onlyInvoices, int pageSize) {

        // The filters travel into the callback so that their refunds flag can drop top-ups after
        // mapping.
        invoiceRepository.setFilteredMovementsRequest(page, filters, onlyInvoices, pageSize, resource ->
                handleFilteredMovements(page, filters, onlyInvoices, resource));

        dispatcher.checkSession(invoiceRepository);
    }

    public final void handleFilteredMovements(int page,
                                              HistoryFilters filters,
                                              boolean onlyInvoices,
                                              Resource resource) {

        // filters must not be null, because its refunds flag decides whether top-ups are filtered
        // out.
        handleMovementsResponse(page, resource, filters.isRefunds(), onlyInvoices);
    }

    public final void handleMovementsResult(int page,
                                            boolean onlyInvoices,
                                            Resource resource) {

        // Unfiltered loads never apply the refunds top-up filter.
        handleMovementsResponse(page, resource, false, onlyInvoices);
    }

    /**
     * Results go to invoiceDownloadLiveData through handleInvoiceResponse, and invoiceBatchMode is
     * left as it is.
     */
    public void fetchMovements(List<Integer> invoices) {

        requestManager.setInvoicesRequest(invoices, this::handleInvoiceResponse);

        dispatcher.checkSession(requestManager);
    }

    public void fetchInvoices(List<Integer> invoices, boolean fetchAll) {
        // Stored before the request is set, because handleInvoiceDownloadResponse reads it to
        // choose between blobLiveData and invoiceLiveData.
        this.invoiceBatchMode = fetchAll;

        requestManager.setInvoicesRequest(invoices, this::handleInvoiceDownloadResponse);

        dispatcher.checkSession(requestManager);
    }

    public void clearFilters() {
        filtersLiveData.postValue(null);
        // Posting null filters and an empty list together leaves no filters and an empty history
        // until the next load fills it.
        historyItems.postValue(new ArrayList<>());
    }

    /**
     * Maps a removed label back to its flag by its position in filters. Indices 0 to 3 must equal
     * the label exactly and clear refunds, vehicle charge, unused reservation and fee paid.
     * Indices 4 and 5 only need to be a prefix of the label and reset the from and to dates to an
     * empty string. Indices are read only until one matches, so filters needs at least that index
     * plus one entries. Text that matches nothing still reposts the unchanged filters. Nothing
     * happens while no filters are set.
     */
    public void removeFilter(String text, List<String> filters) {
        if (filtersLiveData.getValue() != null) {
            boolean isAllFiltersRemoved = false;
            HistoryFilters currentFilters = filtersLiveData.getValue();
            if (text.equals(filters.get(0))) {
                currentFilters.setRefunds(false);
                isAllFiltersRemoved = true;
            } else if (text.equals(filters.get(1))) {
                currentFilters.setVehicleCharge(false);
                isAllFiltersRemoved = true;
            } else if (text.equals(filters.get(2))) {
                currentFilters.setUnusedReservation(false);
                isAllFiltersRemoved = true;
            } else if (text.equals(filters.get(3))) {
                currentFilters.setFeePaid(false);
                isAllFiltersRemoved = true;
            } else if (text.startsWith(filters.get(4))) {
                currentFilters.setDateFrom("");

            } else if (text.startsWith(filters.get(5))) {
                currentFilters.setDateTo("");
            }
            // Clearing any of the four type flags also turns allMovements off, but clearing a date
            // does not; for example, removing the refunds label while allMovements is on turns it
            // off.
            if (currentFilters.isAllMovements() && isAllFiltersRemoved) {
                currentFilters.setAllMovements(false);
            }
            // Reposts the same, now changed, object and also resets historyItems to an empty list.
            applyFilters(currentFilters);
        }
    }

    public void applyFilters(HistoryFilters filter) {
        filtersLiveData.postValue(filter);
        historyItems.postValue(new ArrayList<>());
    }

    /**
     * Pages above 1 copy the current historyItems value and append to it, so historyItems must
     * already hold a list. Page 1 or lower starts from an empty list and posts the response's
     * hasInvoices flag. For example, 20 items already held plus a 10-item page 2 posts a list of
     * 30.
     */
    public void postMovementsPage(MovementsListEvaResponse response, boolean isRefunds, int page) {
        List<HistoryItem> currentList;
        if (page > 1) {
            currentList = new ArrayList(historyItems.getValue());
        } else {
            currentList = new ArrayList<>();
            hasInvoicesLiveData.postValue(response.getHasInvoices());
        }

        List<HistoryItem> mappedItems = historyMapper.mapToView(response);

        if (isRefunds) {
            currentList.addAll(filterTopUps(mappedItems));
        } else {
            if (!mappedItems.isEmpty()) {
                currentList.addAll(mappedItems);
            }
        }
        historyItems.postValue(currentList);
    }

    public void postMappedMovements(MovementsListEvaResponse data) {
        List<HistoryItem> mappedItems = historyMapper.mapToView(data);
        List<HistoryItem> list = new ArrayList<>(mappedItems);
        movementItems.postValue(list);
    }

    /**
     * Keeps every item whose type is not the TOP_UP ordinal, and keeps top-ups only when their
     * final price is negative. A top-up at -5.0 stays, while one at 5.0 or 0.0 is dropped. The
     * input list is left unchanged.
     */
    public final List<HistoryItem> filterTopUps(List<HistoryItem> currentList) {
        List<HistoryItem> outputList = new ArrayList<>();
        for (HistoryItem item : currentList) {
            if (item.getType() != EventType.TOP_UP.ordinal()
                    || (item.getType()
                            == EventType.TOP_UP.ordinal()
                    && item.getFinalPrice() < 0.0D)) {
                outputList.add(item);
            }
        }

        return outputList;
    }

    public void setFetchingMore(boolean fetchingMore) {
        this.fetchingMore = fetchingMore;
    }

    public void addHistoryItems(List<HistoryItem> data) {

        historyList.addAll(data);
    }

    public MutableLiveData<List<HistoryItem>> getMovementItemsLiveData() {
        return movementItems;
    }

    public LiveData<List<HistoryItem>> getHistoryItemsLiveData() {
        return historyItems;
    }

    public LiveData<HistoryFilters> getFiltersLiveData() {
        return filtersLiveData;
    }

    public HistoryFilters getFilters() {

        return filtersLiveData.getValue();
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<DownloadInvoiceResponse> getInvoiceLiveData() {
        return invoiceLiveData;
    }

    public LiveData<DownloadInvoiceResponse> getBlobLiveData() {
        return blobLiveData;
    }

    public MutableLiveData<DownloadInvoiceResponse> getInvoiceDownloadLiveData() {
        return invoiceDownloadLiveData;
    }

    public MutableLiveData<Boolean> getHasInvoicesLiveData() {
        return hasInvoicesLiveData;
    }

    public boolean isFetchingMore() {
        return fetchingMore;
    }

    public List<HistoryItem> getHistoryList() {

        return historyList;
    }

    /**
     * Only the invoice-not-available error code gets its own handling: a localized message is
     * posted to errorMessage and loading is switched off here. A null apiError, a null code or any
     * other code falls through to the base class's apiError.
     */
    public final void handleInvoiceError(Resource<DownloadInvoiceResponse> resource) {

        final ApiError apiError = resource.apiError;
        if (apiError != null && apiError.getErrorCode() != null
                && resource.apiError.getErrorCode()
                .equals(ApiError.ErrorCode.ERR_AZK_FACTURA_NO_DISPONIBLE)) {
            // Invoice not available: post a message instead of the generic error handling
            String errorMessage =
                    AzkargaApplication.getStringResource(R.string.invoice_not_available);
            this.errorMessage.postValue(errorMessage);
            loadingLiveData.postValue(false);
        } else {
            apiError(resource.apiError);
        }
    }

    /**
     * Returns false as soon as any link from the account manager down to the customer data is
     * null; otherwise it returns the customer data's debtor flag.
     */
    public boolean isCustomerDebtor(AccountManager accountManager) {
        return accountManager != null && accountManager.getNewAccount() != null &&
                accountManager.getNewAccount().getValue() != null &&
                 accountManager.getNewAccount().getValue().getCustomerData() != null
                && accountManager.getNewAccount().getValue().getCustomerData().getDeftor();
    }

    /**
     * Runs the common handling with the default config first, and error statuses need nothing more
     * here. On success, onlyInvoices sends the data to postMappedMovements, and otherwise
     * postMovementsPage gets the page and the refunds flag.
     */
    public void handleMovementsResponse(int page, Resource<MovementsListEvaResponse> resource,
                                        boolean isRefunds, boolean onlyInvoices) {

        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().defaultConfig());

        switch (resource.status) {
            case API_ERROR:
            case ERROR:
                break;
            case SUCCESS:
                if (!onlyInvoices) {
                    postMovementsPage(resource.data, isRefunds, page);
                } else {
                    postMappedMovements(resource.data);
                }
                break;
        }
    }

    public void handleInvoiceResponse(Resource<DownloadInvoiceResponse> resource) {
        RequestConfig config = new RequestConfigBuilder().downloadConfig();
        // Error handling in the shared step is switched off, so the switch below passes errors to
        // apiError itself.
        config.setHandleErrors(false);

        handleResponseCommonWithConfig(resource, config);

        switch (resource.status) {
            case API_ERROR:
            case ERROR:
                apiError(resource.apiError);
                break;
            case SUCCESS:
                invoiceDownloadLiveData.postValue(resource.data);
                break;
        }
    }

    public void handleInvoiceDownloadResponse(Resource<DownloadInvoiceResponse> resource) {
        RequestConfig config = new RequestConfigBuilder().downloadConfig();
        config.setHandleErrors(false);

        handleResponseCommonWithConfig(resource, config);

        // API_ERROR and a plain ERROR are both handled here, because the shared handling has
        // its error handling switched off.
        switch (resource.status) {
            case API_ERROR:
            case ERROR:
                handleInvoiceError(resource);
                break;
            case SUCCESS:
                // The batch mode comes from the most recent fetchInvoices call, not from the call
                // that started this request.
                if (invoiceBatchMode) {
                    blobLiveData.postValue(resource.data);
                } else {
                    invoiceLiveData.postValue(resource.data);
                }
                break;
        }
    }

    /**
     * Starts a 120000 ms countdown, two minutes, whose one-second ticks do nothing. A call made
     * while a timer exists is ignored and does not restart the countdown.
     */
    public void startTimeout() {
        if (this.timer == null) {
            timer = new CountDownTimer(120000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    // Goes through cancelTimer(true), which clears the field so a later
                    // startTimeout can start again, and posts true to timeoutLiveData.
                    cancelTimer(true);
                }
            }.start();
        }
    }

    /**
     * Passing false stops a running countdown without reporting anything. Passing true also posts
     * a timeout, even when no timer was running.
     */
    public void cancelTimer(boolean isFinished) {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (isFinished) {
            this.timeoutLiveData.postValue(true);
        }
    }

    public LiveData<Boolean> getTimeoutLiveData() {
        return this.timeoutLiveData;
    }
}
