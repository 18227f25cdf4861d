package unnamed;

import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.data.model.map.ImageInfoResponse;
import com.prinevio.azkarga.domain.model.ChargePointRequestWrapper;
import com.prinevio.azkarga.domain.model.GetClosestCpRequestWrapper;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;
import okhttp3.ResponseBody;

/**
 * What AppChargePointRepository offers to the tasks and view models.
 */
public interface ChargePointApi {
    Resource<List<ChargePointResponse>> findByFilters(ChargePointRequestWrapper chargePointRequestWrapper) throws IOException;

    Resource<List<ChargePointNewResponse>> findById(List<Long> chargePointId) throws IOException;

    Resource<List<ChargePointNewResponse>> getClosestCp(GetClosestCpRequestWrapper getClosestCpRequest) throws IOException;

    Resource<List<ImageInfoResponse>> getCuprPhotosList(List<Long> cuprId) throws IOException;

    Resource<ResponseBody> getCuprPicture(Integer cuprPictureId) throws IOException;

    Resource<List<GroupedChargePointsResponse>> getGroupChargePoints( ChargePointRequestWrapper chargePointRequestWrapper) throws IOException;

    Resource<List<ChargePointNewResponse>> searchChargePoint(String term) throws IOException;
}
