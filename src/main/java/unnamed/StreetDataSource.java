package unnamed;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What StreetRepository offers to the tasks and view models.
 */
public interface StreetDataSource {
    Resource<List<LocateAddressResponse>> getStreets(AddressRegister addressRegister) throws IOException;
}
