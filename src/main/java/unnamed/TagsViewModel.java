package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Scoped to the spot detail sheet: the tags of its information tab, one icon per socket type
 * found, in the order met. A type outside the known names gets the generic socket icon.
 */
public class TagsViewModel extends ViewModel {

    public List<SocketIcon> buildTags(Context context, boolean fromList, ChargingSpot selectedSpot,
                                      List<ChargingSpot> spots) {
        List<ChargingSpot> source = fromList ? spots
                : selectedSpot != null ? Collections.singletonList(selectedSpot) : null;
        List<SocketIcon> icons = new ArrayList<>();
        if (source == null) {
            return icons;
        }
        SocketTypeMapper typeMapper = new SocketTypeMapper();
        String[] namesArray = context.getResources().getStringArray(R.array.socket_type_names);
        List<String> nameList = Arrays.asList(namesArray);
        List<Integer> iconIds = new ArrayList<>();
        for (ChargingSpot spot : source) {
            if (spot.getChargingSocketGroupList() == null) continue;
            for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {
                for (ChargingSocket socket : group.getSockets()) {
                    int ordinal = socket.getType().ordinal();
                    int iconId = ordinal < namesArray.length && nameList.contains(namesArray[ordinal])
                            ? typeMapper.getIconRes(ordinal) : R.drawable.icon_plug_connector_unknown;
                    if (!iconIds.contains(iconId)) {
                        iconIds.add(iconId);
                    }
                }
            }
        }
        for (Integer id : iconIds) {
            icons.add(new SocketIcon(id));
        }
        return icons;
    }
}
