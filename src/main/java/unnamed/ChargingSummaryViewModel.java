package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.domain.model.AccountTransaction;
import com.prinevio.azkarga.domain.model.MyPrinevioCollective;
import com.prinevio.azkarga.presentation.model.ChargingSummaryWrapper;
import com.prinevio.core.data.model.Resource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Loads one charging session's summary (live or from history) through ChargingSummaryTask and
 * prepares the texts the charging summary screen binds.
 */
public class ChargingSummaryViewModel extends BaseViewModel {

    public final ChargingSummaryTask task;
    public final CredentialsLoader session;

    public final MutableLiveData<ChargingSummaryWrapper> summary = new MutableLiveData<>();
    public final MutableLiveData<RechargeDetailsEvaResponse> summaryDetail = new MutableLiveData<>();
    public final MutableLiveData<AccountTransaction> summaryExtras = new MutableLiveData<>();

    public ChargingSummaryWrapper chargingSpot = new ChargingSummaryWrapper();
    public MyPrinevioCollective collective;
    public boolean fromHistory, corporate, hasNoBill, invoiceAvailable, autoCharge;
    public int movementId;
    public String ticketId, contract, invoiceId;
    public String movementPrice = "", supportingText, durationText, anchorTimeText, co2Text;
    public String headerTitle, headerSubtitle, statusTagText;

    public ChargingSummaryViewModel(ChargingSummaryTask task, CredentialsLoader session) {
        this.task = task;
        this.session = session;
    }

    public void loadSummary(Long chargingId, String sessionId, String transactionId) {
        task.prepare(chargingId, sessionId, transactionId, this::handleSummary);
        session.checkSession(task);
    }

    public void loadHistorySummary(Long chargingId, String sessionId) {
        loadSummary(chargingId, sessionId, null);
    }

    public void handleSummary(Resource<RechargeDetailsEvaResponse> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null) {
                    summaryDetail.postValue(resource.data);
                    summaryExtras.postValue(resource.data.getAccountTransaction());
                    summary.postValue(toWrapper(resource.data));
                } else {
                    showErrorGeneral();
                }
                break;
            case REFRESH_TOKEN_RETRY:
                session.checkSession(task);
                break;
            case API_ERROR:
            case ERROR:
                showErrorGeneral();
                break;
            default:
                break;
        }
    }

    public ChargingSummaryWrapper toWrapper(RechargeDetailsEvaResponse response) {
        ChargingSummaryWrapper wrapper = new ChargingSummaryWrapper();
        if (response.getRechargeId() != null) wrapper.setChargingId(response.getRechargeId());
        wrapper.setChargingSpotName(response.getEvseId());
        Date start = parseDate(response.getStartDate());
        Date end = parseDate(response.getEndDate());
        wrapper.setStartTime(start);
        wrapper.setEndTime(end);
        if (start != null && end != null) wrapper.setElapsedTime(end.getTime() - start.getTime());
        if (response.getKwhConsumed() != null) wrapper.setConsumption(response.getKwhConsumed());
        if (response.getCo2Saving() != null) wrapper.setSavedCO2(response.getCo2Saving().floatValue());
        AccountTransaction transaction = response.getAccountTransaction();
        if (transaction != null && transaction.getFinalMovementsPrice() != null) {
            wrapper.setFinalMovementsPrice(transaction.getFinalMovementsPrice());
        }
        wrapper.setPreauthorization(response.getPreauthorization());
        wrapper.setMiPrinevioMovement(response.getMiPrinevioMovement());
        wrapper.setAppliedRate(response.getAppliedRate());
        return wrapper;
    }

    public static Date parseDate(String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Fills the screen's texts from the last summary. */
    public void prepareSummary(Context context) {
        ChargingSummaryWrapper wrapper = summary.getValue();
        if (wrapper == null) return;
        chargingSpot = wrapper;
        movementPrice = String.format(Locale.getDefault(), "%.2f", wrapper.getFinalMovementsPrice());
        supportingText = String.format(Locale.getDefault(), "%.2f kWh", wrapper.getConsumption());
        long minutes = wrapper.getElapsedTime() / 60000;
        durationText = String.format(Locale.getDefault(), "%d h %02d min", minutes / 60, minutes % 60);
        anchorTimeText = durationText;
        co2Text = String.format(Locale.getDefault(), "%.2f kg", wrapper.getSavedCO2());
        headerTitle = context.getString(R.string.resumen_carga);
        headerSubtitle = wrapper.getStartTime() != null
                ? new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(wrapper.getStartTime()) : "";
        statusTagText = wrapper.getPreauthorization() != null ? context.getString(R.string.preautorizacion) : null;
    }

    public boolean hasStatusTag() {
        return statusTagText != null;
    }

    public void setMyPrinevioCollective(MyPrinevioCollective collective) {
        this.collective = collective;
    }

    public AdhesionStatus getAdhesionStatus() {
        if (collective == null) return AdhesionStatus.NO_MYIBERDROLA;
        if (!collective.getAdhered()) return AdhesionStatus.NO_ADHERED;
        if (!collective.getCardPrinevioCollective()) return AdhesionStatus.ADHERED_NO_CARD;
        return collective.getTotalBalance() != null ? AdhesionStatus.ADHERED_WITH_CARD_ONE_BALANCE : AdhesionStatus.ADHERED_WITH_CARD;
    }

    public String getCollectiveName() {
        return collective != null ? collective.getName() : "";
    }

    public String getAdheredTitle() {
        return getCollectiveName();
    }

    public String getCardTitle() {
        return getCollectiveName();
    }

    public String getCardDescription() {
        Integer percentage = collective != null ? collective.getPercentageDiscount() : null;
        return percentage != null ? percentage + " %" : "";
    }

    public String getCardBalance() {
        Float balance = collective != null ? collective.getTotalBalance() : null;
        return balance != null ? String.format(Locale.getDefault(), "%.2f", balance) : "";
    }

    public int getBenefitsBackgroundRes() {
        return R.drawable.bck_banner_myiberdrola;
    }

    public String getNoAdheredTitle() {
        return AzkargaApplication.getStringResource(R.string.conoce_tus_benef_jovenes);
    }

    public String getNoAdheredDescription() {
        return "";
    }

    public String getElectromapsBenefit() {
        return chargingSpot.getDescuentoPorcentaje() + " %";
    }

    public boolean isMyPrinevio() {
        return collective != null && collective.getAdhered();
    }

    public Date getStartTime() {
        return chargingSpot.getStartTime();
    }

    public boolean isAutoCharge() { return autoCharge; }
    public boolean isFromHistory() { return fromHistory; }
    public void setFromHistory(boolean fromHistory) { this.fromHistory = fromHistory; }
    public void setCorporate(boolean corporate) { this.corporate = corporate; }
    public void setHasNoBill(boolean hasNoBill) { this.hasNoBill = hasNoBill; }
    public void setInvoiceAvailable(boolean invoiceAvailable) { this.invoiceAvailable = invoiceAvailable; }
    public boolean isInvoiceHidden() { return hasNoBill || !invoiceAvailable; }
    public int getMovementId() { return movementId; }
    public void setMovementId(int movementId) { this.movementId = movementId; }
    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public String getInvoiceId() { return invoiceId; }
    public void setInvoiceId(String invoiceId) { this.invoiceId = invoiceId; }
    public void setContract(String contract) { this.contract = contract; }
    public String getContractPlanName() { return contract; }

    /** A corporate charge's invoice comes from support, not from the download. */
    public boolean requiresSupportContact() {
        return corporate;
    }

    /** The society line of the header: its country as the country selector names it (1 Spain, any other Portugal); -1 means no society is stored. */
    public String getSocietyText(int societyId) {
        return societyId >= 0 ? AzkargaApplication.getStringResource(societyId == 1 ? R.string.spain_pr : R.string.portugal_pr) : "";
    }

    public LiveData<ChargingSummaryWrapper> getSummary() { return summary; }
    public LiveData<RechargeDetailsEvaResponse> getSummaryDetail() { return summaryDetail; }
    public LiveData<AccountTransaction> getSummaryExtras() { return summaryExtras; }
}
