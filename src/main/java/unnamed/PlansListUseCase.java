package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

/**
 * Fetches the user's plan list, or contracts one plan when a plan id has been prepared.
 */
public class PlansListUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public Integer planId;

    public PlansListUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepareList(TaskCallback<Resource<?>> callback) {
        setCallback(callback);
        this.planId = null;
    }

    public void prepareSetPlan(int planId, TaskCallback<Resource<?>> callback) {
        setCallback(callback);
        this.planId = planId;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        PlansListDataSource dataSource = repositoryManager.getPlansListInterface();
        postResult(planId == null ? dataSource.getPlansList() : dataSource.setPlan(planId));
    }
}
