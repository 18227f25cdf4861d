package unnamed;

import com.prinevio.azkarga.data.model.user.CountryResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What DeltaWebServiceRepository offers to the tasks and view models.
 */
public interface DeltaWebServiceDataSource {
    Resource<CountryResponse> getCountries() throws IOException;
}
