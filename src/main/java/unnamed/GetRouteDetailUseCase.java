package unnamed;

import android.content.Context;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Reads the last planned route that was kept on the device.
 */
public class GetRouteDetailUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private Context context;

    public GetRouteDetailUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(Context context, TaskCallback<Resource<RouteDetailFinalWrapper>> callback) {
        setCallback(callback);
        this.context = context;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getRouteDetailFinalInterface().getRouteDetail(context));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
