package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.core.data.model.Resource;

import java.util.List;

/**
 * The QR reader's view model on the map flow: a scanned or typed code is either a link (passed on
 * to the screen, which resolves it) or a charge point code, searched with the spot-by-code task.
 * The first charge point found goes to the screen; none found shows an error and frees scanning.
 */
public class MapQrViewModel extends BaseViewModel {

    public final SpotByCodeUseCase spotByCodeUseCase;
    public final ChargingSpotDataMapper spotMapper;
    public final CredentialsLoader useCaseHandler;

    public final MutableLiveData<ChargingSpot> spotLiveData = new MutableLiveData<>();
    public final SingleLiveEvent<String> errorLiveData = new SingleLiveEvent<>();
    public final SingleLiveEvent<Uri> dynamicLinkLiveData = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> scannerReadyLiveData = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> scanningLiveData = new MutableLiveData<>();

    /** True while the search comes from the typed code field rather than the camera. */
    public boolean typedCode = false;

    public MapQrViewModel(SpotByCodeUseCase spotByCodeUseCase, ChargingSpotDataMapper spotMapper,
                          CredentialsLoader useCaseHandler) {
        this.spotByCodeUseCase = spotByCodeUseCase;
        this.spotMapper = spotMapper;
        this.useCaseHandler = useCaseHandler;
    }

    public void searchSpotById(String id, boolean reservaCUPR) {
        if (id != null) {
            scanningLiveData.postValue(true);
            spotByCodeUseCase.execute(id, this::onSpotsLoaded);
            useCaseHandler.checkSession(spotByCodeUseCase);
        }
    }

    public void processScannedCode(String value, CacheData cacheData, View anchor) {
        typedCode = false;
        processCode(value, cacheData, false);
    }

    public void processTypedCode(String code, CacheData cacheData, View anchor, boolean reservaCUPR) {
        typedCode = true;
        processCode(code, cacheData, reservaCUPR);
    }

    /**
     * An http(s) value is a link: the app's QR links (those starting with the configured QR link
     * base, or any link while none is configured) go to the screen; other links are rejected.
     * Anything else is a charge point code.
     */
    private void processCode(String value, CacheData cacheData, boolean reservaCUPR) {
        if (value == null) {
            return;
        }
        Uri uri = Uri.parse(value.trim());
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            String qrLinkBase = cacheData != null ? cacheData.getAppGetLinksQrScan() : null;
            if (qrLinkBase == null || qrLinkBase.isEmpty() || value.trim().startsWith(qrLinkBase)) {
                dynamicLinkLiveData.postValue(uri);
            } else {
                onSpotNotFound();
            }
        } else {
            searchSpotById(value.trim(), reservaCUPR);
        }
    }

    public void onSpotsLoaded(Resource<List<ChargePointNewResponse>> resource) {
        switch (resource.status) {
            case LOADING:
                loadingLiveData.postValue(true);
                break;
            case REFRESH_TOKEN_RETRY:
                useCaseHandler.checkSession(spotByCodeUseCase);
                break;
            case SUCCESS:
                loadingLiveData.postValue(false);
                if (resource.data != null && !resource.data.isEmpty() && resource.data.get(0) != null) {
                    spotLiveData.postValue(spotMapper.map(resource.data.get(0)));
                } else {
                    onSpotNotFound();
                }
                break;
            case API_ERROR:
                loadingLiveData.postValue(false);
                errorLiveData.postValue(getMessageFromApiError(resource.apiError));
                break;
            default:
                loadingLiveData.postValue(false);
                showErrorConexion();
                scanningLiveData.postValue(false);
                break;
        }
    }

    /** A typed code marks the code field as wrong; a scanned one shows a snackbar whose action resumes scanning. */
    public void onSpotNotFound() {
        spotLiveData.postValue(null);
        if (typedCode) {
            scannerReadyLiveData.postValue(true);
        } else {
            showErrorGeneral();
        }
    }

    public LiveData<ChargingSpot> getSpotLiveData() {
        return spotLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<Uri> getDynamicLinkLiveData() {
        return dynamicLinkLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public LiveData<Boolean> getScannerReadyLiveData() {
        return scannerReadyLiveData;
    }

    public LiveData<Boolean> getScanningLiveData() {
        return scanningLiveData;
    }
}
