/*
 * Feeds charging point map searches and lookups from canned JSON, using JsonParser and
 * ResponseUtils.wrap before parseResponse to produce Result values. Filter, number and grouped
 * searches each read a fixed mock resource and ignore their criteria. findByIdInList splits ids
 * into batches of at most five and calls findById once per batch. findAll builds a filter set and
 * delegates to findByFilters.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.ChargePointDetailsResponse;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.data.repository.NewChargingSpotRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewChargingSpotRepositoryMock extends Repository implements NewChargingSpotRepository {

  /**
   * Parse target for the flat point list; findByFilters returns its list field, as
   * getGroupChargePoints does with the grouped holder below.
   */
  public class Mock{
    public List<ChargePointResponse> list;
  }

  public class GroupedChargePoints{
    public List<GroupedChargePointsResponse> list;
  }
  @Override
  public Result<List<ChargePointNewResponse>> findByIdInList(Long accountId, List<Long> id, List<Boolean> isNew) throws IOException {
    final Integer MAX_LENGTH_PATH = 5;
    List<ChargePointNewResponse> chargePointResponseList = new ArrayList<>();
    List<Long> tempList = new ArrayList<>();
    List<List<Long>> listOfLists = new ArrayList<>();
    // An id list of five or fewer makes one batch. An empty list makes no batch, so findById is
    // not called.
    if (!id.isEmpty() && id.size() <= MAX_LENGTH_PATH) {
      tempList.addAll(id);
      listOfLists.add(tempList);
    } else {
      // Each pass takes up to five ids starting at i; with 12 ids, i runs 0, 5 and 10, and the
      // batches hold 5, 5 and 2 ids, the last cut short by Math.min.
      for (int i = 0; i < id.size(); i += MAX_LENGTH_PATH) {
        // A fresh list per batch keeps batches apart, because listOfLists holds references, and
        // copying from subList detaches each batch from the id list.
        tempList = new ArrayList<>();
        tempList.addAll(id.subList(i, Math.min(i + MAX_LENGTH_PATH, id.size())));
        listOfLists.add(tempList);
      }
    }
    for (int j = 0; j < listOfLists.size(); j++) {
      // Only successful batches add data; a failed batch is dropped without notice and the method
      // still returns success with whatever the other batches gave. accountId and isNew are not
      // read.
      Result<List<ChargePointNewResponse>> result = findById(listOfLists.get(j));
      if (result.status == Result.Status.SUCCESS) {
        chargePointResponseList.addAll(result.data);
      }
    }
    return Result.success(chargePointResponseList);
  }

  public Result<List<ChargePointResponse>> findAll(Long accountId, Double neLat, Double neLng, Double swLat, Double swLng) throws IOException {
    // Every socket type and the speed codes "1" to "5" are passed, each speed built with false as
    // its second argument; availability and favourites are passed as false and private spots as
    // true.
    List<ChargingSocketType> typeList = Arrays.asList(ChargingSocketType.values());
    List<String> speedList = Arrays.asList("1", "2", "3", "4", "5");
    List<SpeedTypeFilter> speedTypeFilterList = new ArrayList<>();
    for (int i = 0; i < speedList.size(); i++) {
      SpeedTypeFilter speedTypeFilter = new SpeedTypeFilter(speedList.get(i), false);
      speedTypeFilterList.add(speedTypeFilter);
    }
    return findByFilters(typeList, false, accountId, false, true, speedTypeFilterList, neLat, neLng, swLat, swLng);
  }

  @Override
  public Result<List<ChargePointResponse>> findByFilters(List<ChargingSocketType> sockets, boolean onlyWithAvailableSockets, Long accountId, boolean onlyFavorites, boolean privateChargingSpots, List<SpeedTypeFilter> speeds, Double neLat, Double neLng, Double swLat, Double swLng) throws IOException {
    // Every filter and the map bounds are ignored, so the result is always the list stored under
    // this resource.
    Mock data = JsonParser.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "listarNuevosPuntosRecarga"), Mock.class);
    return parseResponse(ResponseUtils.wrap(data.list));
  }

  @Override
  public Result<List<ChargePointNewResponse>> findById(List<Long> ids) throws IOException {
    ChargePointDetailsResponse chargePointDetailsResponse = JsonParser.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerDetallePR"), ChargePointDetailsResponse.class);
    // The parsed detail is stamped with the first id of the batch, so findByIdInList gets back a
    // point carrying an id it asked for, while the other ids in the batch produce nothing of their
    // own. An empty ids list makes get(0) throw.
    chargePointDetailsResponse.setIdCupr(ids.get(0));
    return parseResponse(ResponseUtils.wrap(chargePointDetailsResponse));
  }

  @Override
  public  Result<List<ChargePointNewResponse>> findByInternalNumberPrivate(String internalNumber, boolean isNumber, long accountId) throws IOException {
    // The internal number and the flags are ignored; this lookup, the serial number lookup and the
    // public lookup all read the same coordinates resource and return the same point.
    ChargePointDetailsResponse data = JsonParser.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerCoordenadasPR"), ChargePointDetailsResponse.class);
    return parseResponse(ResponseUtils.wrap(data));
  }

  public  Result<List<ChargePointNewResponse>> findBySerialNumber(String serialNumber, boolean isNumber) throws IOException {
    ChargePointDetailsResponse data = JsonParser.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerCoordenadasPR"), ChargePointDetailsResponse.class);
    return parseResponse(ResponseUtils.wrap(data));
  }

  @Override
   public Result<List<ChargePointNewResponse>> findByInternalNumberPublic(String internalNumber, boolean isWeb) throws IOException {
    ChargePointDetailsResponse data = JsonParser.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerCoordenadasPR"), ChargePointDetailsResponse.class);
    return parseResponse(ResponseUtils.wrap(data));
  }

  @Override
  public Result<List<GroupedChargePointsResponse>> getGroupChargePoints(List<ChargingSocketType> sockets, boolean onlyWithAvailableSockets, Long accountId, boolean onlyFavorites, boolean onlyPrivateChargingSpots, List<SpeedTypeFilter> speedList, Double neLat, Double neLng, Double swLat, Double swLng) throws IOException {
    GroupedChargePoints data = JsonParser.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "listarpuntosdecargaagrupado"), GroupedChargePoints.class);
    return parseResponse(ResponseUtils.wrap(data.list));
  }


}
