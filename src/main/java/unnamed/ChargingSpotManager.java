package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.map.data.model.common.ChargingSpotMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's store of the charging-spot markers it puts on the map, with the spot and spot
 * id chosen among them and the messages it has for the user.
 */
public class ChargingSpotManager extends ViewModel {

    private final List<ChargingSpotMarker> markers = new ArrayList<>();
    private final MutableLiveData<List<ChargingSpotMarker>> markersLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> spotIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<ChargingSpot> spotLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<SnackBarMessage> snackBarMessage = new SingleLiveEvent<>();
    private long lastGeneratedId;

    /** Replaces the markers with the given ones. */
    public void setMarkers(List<ChargingSpotMarker> newMarkers) {
        markers.clear();
        markers.addAll(newMarkers);
        markersLiveData.setValue(new ArrayList<>(markers));
    }

    /** Adds the given markers, each replacing a marker with the same id. */
    public void updateMarkers(List<ChargingSpotMarker> changed) {
        for (ChargingSpotMarker marker : changed) {
            markers.removeIf(old -> old.getId() != null && old.getId().equals(marker.getId()));
            markers.add(marker);
        }
        markersLiveData.setValue(new ArrayList<>(markers));
    }

    public LiveData<List<ChargingSpotMarker>> getMarkers() {
        return markersLiveData;
    }

    /** The id of the first marker held, as text; "0" when none is held. */
    public String getDefaultSpotId() {
        return markers.isEmpty() || markers.get(0).getId() == null ? "0" : String.valueOf(markers.get(0).getId());
    }

    /** A new decimal id for a spot added by hand, distinct from the ones generated before. */
    public String generateId() {
        lastGeneratedId = Math.max(lastGeneratedId + 1, System.currentTimeMillis());
        return String.valueOf(lastGeneratedId);
    }

    /** The id of the chosen spot as text, or the default one when none is chosen. */
    public String getSelectedTitle() {
        Long id = spotIdLiveData.getValue();
        return id != null ? String.valueOf(id) : getDefaultSpotId();
    }

    public void selectSpot(ChargingSpot spot) {
        spotLiveData.setValue(spot);
        spotIdLiveData.setValue(spot == null ? null : spot.getId());
    }

    public MutableLiveData<Long> getSpotIdLiveData() {
        return spotIdLiveData;
    }

    public MutableLiveData<ChargingSpot> getSpotLiveData() {
        return spotLiveData;
    }

    public SingleLiveEvent<SnackBarMessage> getSnackBarMessage() {
        return snackBarMessage;
    }
}
