package unnamed;

import com.prinevio.azkarga.data.model.news.AppNewsResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What AppNewsRepository offers to the tasks and view models.
 */
public interface NewsDataSource {
    Resource<AppNewsResponse> getAppNews() throws IOException;
}
