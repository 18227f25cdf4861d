package unnamed;

import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.model.favourite.RemoveFavoriteRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What AppFavoriteChargePointRepository offers to the tasks and view models.
 */
public interface FavoriteChargePointDataSource {
    Resource<Void> delete(RemoveFavoriteRequest request) throws IOException;

    Resource<List<ChargePointResponse>> findAllByAccountId() throws IOException;

    Resource<Void> modify(AddFavoriteRequest addFavoriteRequest) throws IOException;

    Resource<FavoriteResponse> save(AddFavoriteRequest request) throws IOException;
}
