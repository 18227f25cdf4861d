package unnamed;

import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What SuggestionsRepository offers to the tasks and view models.
 */
public interface SuggestionApi {
    Resource<List<SuggestionsResponse>> getSuggestions(String query, Double latitude, Double longitude) throws IOException;
}
