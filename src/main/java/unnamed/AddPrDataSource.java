package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.data.model.map.AddChargePointResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What AddPrRepository offers to the tasks and view models.
 */
public interface AddPrDataSource {
    Resource<AddChargePointResponse> addPR(LatLng latLng, String cpPrName, String cpPrAddress, Integer cpPrPower, String cpPrDescription, List<byte[]> images) throws IOException;
}
