package unnamed;

import com.prinevio.azkarga.data.model.user.CreateAddressRR;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What AddressRepository offers to the tasks and view models.
 */
public interface AddressDataSource {
    Resource<CreateAddressRR> createAddress(AddressRegister addressRegister) throws IOException;

    Resource<List<LocateAddressResponse>> getAddress(AddressRegister addressRegister) throws IOException;

    Resource<List<LocateArvatoAddressResponse>> getArvatoAddress(LocateArvatoAddressRequest request) throws IOException;
}
