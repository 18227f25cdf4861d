package unnamed;

import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What FavouriteRepository offers to the tasks and view models.
 */
public interface FavouriteDataSource {
    Resource<Void> delete(long accountId, long favoriteId) throws IOException;

    Resource<FavoriteResponse> save(AddFavoriteRequest addFavoriteRequest) throws IOException;
}
