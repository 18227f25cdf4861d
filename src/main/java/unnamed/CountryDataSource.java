package unnamed;

import com.prinevio.azkarga.data.model.map.CountryResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What CountryRepository offers to the tasks and view models.
 */
public interface CountryDataSource {
    Resource<List<CountryResponse>> getCountries() throws IOException;
}
