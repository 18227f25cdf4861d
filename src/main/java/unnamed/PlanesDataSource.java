package unnamed;

import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What PlanesRepository offers to the tasks and view models.
 */
public interface PlanesDataSource {
    Resource<List<Planes>> getPlanes() throws IOException;
}
