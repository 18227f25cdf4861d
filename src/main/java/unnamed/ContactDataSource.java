package unnamed;

import com.prinevio.azkarga.domain.model.Issue;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * What AppContactRepository offers to the tasks and view models.
 */
public interface ContactDataSource {
    Resource<ResponseBody> sendPrivate(Issue issue) throws IOException;

    Resource<ResponseBody> sendPublic(Issue issue) throws IOException;
}
