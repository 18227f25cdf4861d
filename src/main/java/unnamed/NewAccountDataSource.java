package unnamed;

import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * What NewAccountRepository offers to the tasks and view models.
 */
public interface NewAccountDataSource {
    Resource<CheckCacheDataResponse> getCacheData() throws IOException;

    Resource<CheckNewUserDataResponse> getNewUserData() throws IOException;

    Resource<CheckGetTransactionResponse> getTransaction() throws IOException;

    Resource<ResponseBody> getUserImage(String userId) throws IOException;
}
