package unnamed;

import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What AppInspirationalPhraseRepository offers to the tasks and view models.
 */
public interface InspirationalPhraseDataSource {
    Resource<InspirationalPhraseResponse> getInspirationalPhrase(boolean isAuthenticated) throws IOException;

    Resource<InspirationalPhraseResponse> getInspirationalPhrase(Integer authenticated) throws IOException;
}
