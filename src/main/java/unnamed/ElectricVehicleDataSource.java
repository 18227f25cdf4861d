package unnamed;

import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.ElectricVehicle;
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand;
import java.io.IOException;
import java.util.List;

/**
 * What ElectricVehicleRepository offers to the tasks and view models.
 */
public interface ElectricVehicleDataSource {
    Resource<List<ElectricVehicleBrand>> getBrands() throws IOException;

    Resource<List<ElectricVehicle>> getModels(String brand) throws IOException;
}
