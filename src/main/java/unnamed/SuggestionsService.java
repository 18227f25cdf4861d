/*
 * Fetches suggestions for an input near a coordinate as a Resource-wrapped raw ResponseBody, and
 * may throw IOException.
 */
package unnamed;

import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import okhttp3.ResponseBody;

public interface SuggestionsService {
    Resource<ResponseBody> getSuggestions(String input, Double latitude, Double longitude) throws IOException;
}
