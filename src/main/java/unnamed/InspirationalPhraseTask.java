/*
 * Fetches inspirational phrases either by id or at random and posts each state as a Resource
 * through the callback. One of the load methods must run first to set the callback, the data
 * source and the request mode; run then posts loading, followed by the fetched result or an error.
 */
package unnamed;

import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

public class InspirationalPhraseTask extends ResourceTask {

    public RepositoryManager repository;
    public InspirationalPhraseDataSource api;
    public Integer phraseId;
    public boolean random;

    public InspirationalPhraseTask(RepositoryManager repository, ThreadPoster poster) {
        super(poster);
        this.repository = repository;
    }

    public void loadById(Integer id, TaskCallback<Resource<List<InspirationalPhraseResponse>>> callback) {
        setCallback(callback);
        api = repository.getAppInspirationalPhraseInterface();
        this.phraseId = id;
    }

    /**
     * Clearing phraseId makes run take the random branch even if loadById was called earlier on
     * this task.
     */
    public void loadRandom(boolean random, TaskCallback<Resource<List<InspirationalPhraseResponse>>> callback) {
        setCallback(callback);
        api = repository.getAppInspirationalPhraseInterface();
        this.random = random;
        this.phraseId = null;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            Integer id = this.phraseId;
            if (id != null) {
                postResult(api.getInspirationalPhrase(id));
            } else {
                postResult(api.getInspirationalPhrase(random));
            }
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            // The error message is the exception class's toString, such as "class
            // java.io.IOException", and no data is attached.
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }

}
