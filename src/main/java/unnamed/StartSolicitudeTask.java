/*
 * Asks the solicitude API to start the solicitude with solicitudeId and posts Resource states
 * through the ResourceTask base: loading first, then the API result, or an error if the call
 * throws IOException.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class StartSolicitudeTask  extends ResourceTask {

    public RepositoryManager repositoryManager;
    public long solicitudeId;

    /**
     * The constructor does not set this; it must be assigned before run, since a
     * NullPointerException from a null API is not caught.
     */
    public RfidDataSource solicitudeApi;
    public StartSolicitudeTask(RepositoryManager repositoryManager, ThreadPoster threadPoster){
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }


    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(solicitudeApi.startSolicitude(solicitudeId));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            // The error message is the exception's class description, such as "class
            // java.io.IOException", with null data.
            postResult(Resource.error(e.getClass().toString(),null));
        }
    }
}
