package unnamed;

import com.prinevio.azkarga.data.model.vehicles.ElectricVehicle;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.azkarga.data.model.vehicles.UserVehicle;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What VehiclesRepository offers to the tasks and view models.
 */
public interface VehiclesDataSource {
    Resource<Void> deleteUserVehicle(UserVehicle userVehicle) throws IOException;

    Resource<Void> editUserVehicle(UserVehicle userVehicle) throws IOException;

    Resource<List<ElectricVehicleBrand>> getBrands() throws IOException;

    Resource<List<ElectricVehicle>> getModels(String brandId) throws IOException;

    Resource<List<UserVehicle>> getUserVehicles() throws IOException;

    Resource<Void> saveUserVehicle(UserVehicle userVehicle) throws IOException;
}
