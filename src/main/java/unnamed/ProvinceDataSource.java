package unnamed;

import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What ProvinceRepository offers to the tasks and view models.
 */
public interface ProvinceDataSource {
    Resource<List<LocateAddressResponse>> getProvinces(AddressRegister addressRegister) throws IOException;
}
