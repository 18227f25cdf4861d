package unnamed;

import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * What SuggestionsRepository offers to the tasks and view models.
 */
public interface SuggestionApi {
    Resource<ResponseBody> getSuggestions(String query, Double latitude, Double longitude) throws IOException;
}
