package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks the backend for the spots and places that match what the user typed in the map's search
 * bar, near the given position.
 */
public class SearchUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private String query;
    private Double latitude;
    private Double longitude;

    public SearchUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(String query, Double latitude, Double longitude, TaskCallback<Resource<?>> callback) {
        setCallback(callback);
        this.query = query;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getSuggestionsInterface().getSuggestions(query, latitude, longitude));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
