package unnamed;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What PropertyRepository offers to the tasks and view models.
 */
public interface PropertyDataSource {
    Resource<List<LocateAddressResponse>> getProperty(AddressRegister addressRegister) throws IOException;
}
