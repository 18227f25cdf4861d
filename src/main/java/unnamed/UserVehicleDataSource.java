package unnamed;

import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.UserVehicle;
import java.io.IOException;
import java.util.List;

/**
 * What UserVehicleRepository offers to the tasks and view models.
 */
public interface UserVehicleDataSource {
    Resource<Void> deleteUserVehicle(UserVehicle Vehicle) throws IOException;

    Resource<Void> editUserVehicle(UserVehicle Vehicle) throws IOException;

    Resource<List<UserVehicle>> getUserVehicles() throws IOException;

    Resource<Void> saveUserVehicle(UserVehicle accountRequest) throws IOException;
}
