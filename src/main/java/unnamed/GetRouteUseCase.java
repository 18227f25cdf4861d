package unnamed;

import android.content.Context;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.RouteParameters;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks the route planner backend for a route with its charging stops.
 */
public class GetRouteUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private Context context;
    private RouteParameters routeParameters;

    public GetRouteUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(Context context, RouteParameters routeParameters, TaskCallback<Resource<Object>> callback) {
        setCallback(callback);
        this.context = context;
        this.routeParameters = routeParameters;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getRoutePlannerInterface().getRoute(context, routeParameters));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
