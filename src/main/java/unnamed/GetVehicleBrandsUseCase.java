package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand;

import java.io.IOException;
import java.util.List;

/**
 * Loads the brands of electric vehicles for the route planner's vehicle step.
 */
public class GetVehicleBrandsUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;

    public GetVehicleBrandsUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(TaskCallback<Resource<List<ElectricVehicleBrand>>> callback) {
        setCallback(callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getElectricVehicleInterface().getBrands());
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
