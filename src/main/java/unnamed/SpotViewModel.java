package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.domain.model.ChargingSpot;

/**
 * Scoped to the spot detail sheet: the spot its recharge tab shows alone (null when it lists
 * several), for the sheet's other tabs.
 */
public class SpotViewModel extends ViewModel {
    private final MutableLiveData<ChargingSpot> spot = new MutableLiveData<>();

    public void setSpot(ChargingSpot selected) {
        spot.setValue(selected);
    }

    public LiveData<ChargingSpot> getSpot() {
        return spot;
    }
}
