package unnamed;

import android.content.Context;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Keeps a planned route on the device, so it can be shown again later.
 */
public class SaveRouteDetailUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private Context context;
    private RouteDetailFinalWrapper routeDetail;

    public SaveRouteDetailUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(Context context, RouteDetailFinalWrapper routeDetail, TaskCallback<Resource<String>> callback) {
        setCallback(callback);
        this.context = context;
        this.routeDetail = routeDetail;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getRouteDetailFinalInterface().saveRouteDetail(context, routeDetail));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
