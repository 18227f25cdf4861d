package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rechargecard.RfidCard;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.UpdateCardStatusRequest;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Presentation layer: ViewModel of the operations on one RFID card. activateCard activates the card
 * whose code the QR reader read (RFID data source); updateCardStatus blocks or unblocks a card of
 * the card detail (card data source). Both run once the session is checked.
 */
public class RfidViewModel extends BaseViewModel {

    public final RfidDataSource rfidDataSource;
    public final RfidCardDataSource rfidCardDataSource;
    public final CredentialsLoader useCaseExecutor;
    public final MutableLiveData<Boolean> rfidActivated = new MutableLiveData<>();
    public final MutableLiveData<String> cardStatus = new MutableLiveData<>();

    public RfidViewModel(RfidDataSource rfidDataSource, RfidCardDataSource rfidCardDataSource, CredentialsLoader credentialsLoader) {
        this.rfidDataSource = rfidDataSource;
        this.rfidCardDataSource = rfidCardDataSource;
        this.useCaseExecutor = credentialsLoader;
    }

    public LiveData<Boolean> getRfidActivatedLiveData() {
        return rfidActivated;
    }

    /**
     * The status the card has after a successful updateCardStatus.
     */
    public LiveData<String> getCardStatus() {
        return cardStatus;
    }

    /**
     * Activates the card with the given code for the signed-in user.
     */
    public void activateCard(String cardCode) {
        useCaseExecutor.checkSession(() -> {
            Resource<RfidSolicitudeResponse> response;
            handleResponseCommonWithConfig(Resource.loading(null), new RequestConfigBuilder().submitConfig());
            try {
                long userId = Long.parseLong(AzkargaApplication.getSessionManager().getUserId());
                response = rfidDataSource.activateCard(userId, cardCode);
            } catch (IOException | RuntimeException e) {
                AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
                response = Resource.error(e.getClass().toString(), null);
            }
            handleResponseCommonWithConfig(response, new RequestConfigBuilder().submitConfig());
            if (response.status == Resource.Status.SUCCESS) {
                rfidActivated.postValue(true);
            } else if (response.status == Resource.Status.REFRESH_TOKEN_RETRY) {
                activateCard(cardCode);
            }
        });
    }

    /**
     * Sets the status of the card (RfidCardsViewModel.isBlocked: "4" is blocked).
     */
    public void updateCardStatus(RfidCard card, int status) {
        useCaseExecutor.checkSession(() -> {
            Resource<Void> response;
            handleResponseCommonWithConfig(Resource.loading(null), new RequestConfigBuilder().submitConfig());
            try {
                Integer cardId = card.getRfidCardId() == null ? null : Integer.valueOf(card.getRfidCardId());
                response = rfidCardDataSource.updateCardStatus(new UpdateCardStatusRequest(cardId, status, card.getCardCode()));
            } catch (IOException | RuntimeException e) {
                AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
                response = Resource.error(e.getClass().toString(), null);
            }
            handleResponseCommonWithConfig(response, new RequestConfigBuilder().submitConfig());
            if (response.status == Resource.Status.SUCCESS) {
                card.setStatus(String.valueOf(status));
                cardStatus.postValue(card.getStatus());
            } else if (response.status == Resource.Status.REFRESH_TOKEN_RETRY) {
                updateCardStatus(card, status);
            } else {
                cardStatus.postValue(card.getStatus());
            }
        });
    }
}
