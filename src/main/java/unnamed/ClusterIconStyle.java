package unnamed;

import android.graphics.drawable.Drawable;

import com.prinevio.map.data.model.common.ChargingSpotMarker;

import java.util.Collection;
import java.util.Map;

/**
 * Background, label style and count of one marker icon, worked out from the spots it stands for.
 * The icon takes the best state among the spots, in the order of ChargingSpotMarker.setMapIcon:
 * available, busy, reserved, soon, else out of service. The count is the number of sockets, a spot
 * without sockets counting as one.
 */
public class ClusterIconStyle {

    private SpotMarker.Status status = SpotMarker.Status.OUT_OF_SERVICE;
    private Drawable background;
    private int textAppearance;
    private int count;

    public void setItems(Collection<ChargingSpotMarker> items, Map<SpotMarker.Status, Drawable> drawables,
            Map<SpotMarker.Status, Integer> textStyles) {
        status = SpotMarker.Status.OUT_OF_SERVICE;
        count = 0;
        for (ChargingSpotMarker item : items) {
            SpotMarker.Status itemStatus = statusOf(item);
            if (itemStatus.ordinal() < status.ordinal()) {
                status = itemStatus;
            }
            count += item.getNumTomas() == 0 ? 1 : item.getNumTomas();
        }
        background = drawables == null ? null : drawables.get(status);
        Integer style = textStyles == null ? null : textStyles.get(status);
        if (style == null && textStyles != null) {
            style = textStyles.get(SpotMarker.Status.OTHER);
        }
        textAppearance = style == null ? 0 : style;
    }

    public static SpotMarker.Status statusOf(ChargingSpotMarker item) {
        if (item.isAvailable()) return SpotMarker.Status.AVAILABLE;
        if (item.isBusy()) return SpotMarker.Status.BUSY;
        if (item.isReserved()) return SpotMarker.Status.RESERVED;
        if (item.isSoon()) return SpotMarker.Status.SOON;
        return SpotMarker.Status.OUT_OF_SERVICE;
    }

    public SpotMarker.Status getStatus() {
        return status;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getTextAppearance() {
        return textAppearance;
    }

    public int getCount() {
        return count;
    }
}
