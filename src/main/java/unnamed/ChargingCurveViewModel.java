package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.data.Entry;
import com.prinevio.azkarga.data.model.map.RechargeCurveItemResponse;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Loads one charging session's curve (power and energy over time) for the charging curve screen,
 * and keeps the chart entries the user selected. A missing reading is published as -1.0.
 */
public class ChargingCurveViewModel extends BaseViewModel {

    public final ChargingCurveDataSource dataSource;
    public final CredentialsLoader credentialsLoader;

    public final MutableLiveData<List<ChargingDataPoint<Date, Double, Double>>> chartData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public Entry leftMarker;
    public Entry rightMarker;

    public ChargingCurveViewModel(ChargingCurveDataSource dataSource, CredentialsLoader credentialsLoader) {
        this.dataSource = dataSource;
        this.credentialsLoader = credentialsLoader;
    }

    /** The session id is not needed by the curve request, which takes the recharge id. */
    public void load(String sessionId, long chargingId) {
        loading.setValue(true);
        credentialsLoader.checkSession(() -> {
            try {
                handleCurve(dataSource.getChargingCurve(chargingId));
            } catch (IOException e) {
                AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
                loading.postValue(false);
                showErrorGeneral();
            }
        });
    }

    public void handleCurve(Resource<RechargeCurveResponse> resource) {
        loading.postValue(false);
        if (resource.status != Resource.Status.SUCCESS || resource.data == null) {
            showErrorGeneral();
            return;
        }
        List<ChargingDataPoint<Date, Double, Double>> points = new ArrayList<>();
        List<RechargeCurveItemResponse> items = resource.data.getListRechargeCurve();
        if (items != null) {
            for (RechargeCurveItemResponse item : items) {
                Date time = DateFormatter.parse(item.getStartTimeCurve(), "yyyy-MM-dd'T'HH:mm:ss");
                points.add(new ChargingDataPoint<>(time,
                        item.getInstPower() != null ? item.getInstPower() : -1.0,
                        item.getAccumulatedKwhConsumed() != null ? item.getAccumulatedKwhConsumed() : -1.0));
            }
        }
        chartData.postValue(points);
    }

    public LiveData<List<ChargingDataPoint<Date, Double, Double>>> chartData() { return chartData; }
    public LiveData<Boolean> loading() { return loading; }
    public Entry leftMarker() { return leftMarker; }
    public Entry rightMarker() { return rightMarker; }
    public void selectLeftEntry(Entry entry) { leftMarker = entry; }
    public void selectRightEntry(Entry entry) { rightMarker = entry; }
}
