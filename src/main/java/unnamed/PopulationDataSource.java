package unnamed;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What PopulationRepository offers to the tasks and view models.
 */
public interface PopulationDataSource {
    Resource<List<LocateAddressResponse>> getPopulationList(AddressRegister addressRegister) throws IOException;
}
