package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper;
import com.prinevio.azkarga.data.mapper.RateDataMapper;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.operations.ChargePointRateResponse;
import com.prinevio.azkarga.data.repository.ApiResponse;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.repository.SpotDetailRepository;
import com.prinevio.azkarga.data.util.JsonHelper;
import com.prinevio.azkarga.data.util.ResponseHelper;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingSpotStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds charging spot details from canned detail and rate files.
 */
public class SpotDetailRepositoryMock extends Repository implements SpotDetailRepository {

    /**
     * Returns one canned detail, tagged with the requested cuprId so each spot keeps its own id.
     */
    private ApiResponse<List<ChargePointNewResponse>> getPrDetails(long cuprId) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "obtenerDetallePR");
        ChargePointNewResponse responseApi = JsonHelper.fromJson(response, ChargePointNewResponse.class);
        responseApi.getLocationData().setCuprId(cuprId);
        return parseResponse(ResponseHelper.wrap(responseApi));
    }

    @Override
    public ApiResponse<List<ChargingSpot>> getChargingSpotDetailList(Long cuenc, List<Long> cuprIdList, List<Boolean> pedirPrecioTotal) throws IOException {
        //response del api a mostrar detalle de la estacion de carga
        ApiResponse<List<ChargePointNewResponse>> apiResponseChargingSpot;

        //response del api a mostrar tarifa de la estacion de carga
        ApiResponse<List<ChargePointNewResponse>> apiResponseRate;

        //ArrayList para definir el objeto detalle de la estacion de carga usado en la aplicacion
        List<ChargingSpot> chargingSpotList = new ArrayList<>();

        //Variable para guardar el detalle de la estacion de carga recogido del API e insertarlo en chargingSpotList
        ChargingSpot chargingSpot;

        //Instancia al mapeador de ChargePointNewResponse a ChargingSpot dataMapper
        ChargingSpotDataMapper chargingSpotDataMapper = new ChargingSpotDataMapper();

        //Instancia al mapeador de ChargePointNewResponse a Rate dataMapper
        RateDataMapper rateDataMapper = new RateDataMapper();

        // Walks cuprIdList and pedirPrecioTotal by the same index, so pedirPrecioTotal must have
        // at least as many entries.
        for (int i = 0; i < cuprIdList.size(); i++) {
            // A failed call only drops that spot; the loop goes on and the result is still ok.
            apiResponseChargingSpot = getPrDetails(cuprIdList.get(i));
            if (apiResponseChargingSpot.status == ApiResponse.Status.SUCCESS) {
                //Mapeamos el objeto
                chargingSpot = chargingSpotDataMapper.newMap(apiResponseChargingSpot.data.get(0));

                // Revisamos si el CuprConnector no es un proximamente para realizar la llamada a mi servicio de tarifas.
                if (chargingSpot.getStatus() != ChargingSpotStatus.PROXIMAMENTE) {
                    // Spots in PROXIMAMENTE status skip the rate lookup and are added without
                    // rates.
                    apiResponseRate = showPrRate(cuprIdList.get(i), pedirPrecioTotal.get(i));

                    //añadimos las tarifas al chargingSpot previamente mapeado
                    if(apiResponseRate != null) {
                        // apiResponseRate.data comes from the canned rate file, so every spot gets
                        // the same rates.
                        chargingSpot = rateDataMapper.newMapRateinSockets(chargingSpot, apiResponseRate.data);
                    }
                }

                //Añadimos el objeto a la lista de chargingSpot
                chargingSpotList.add(chargingSpot);
            }
        }

        // Ok even when some or all spots failed; an empty list means none succeeded.
        return ApiResponse.ok(chargingSpotList);
    }

    /**
     * Both arguments are ignored; rates come from the same canned file as RateRepositoryMock.
     */
    public ApiResponse<List<ChargePointNewResponse>> showPrRate(Long cuoiCuprId, boolean next24) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "mostrarTarifaPR-ConPromo100");
        RateRepositoryMock.Mock responseApi = JsonHelper.fromJson(response, RateRepositoryMock.Mock.class);
        return parseResponse(ResponseHelper.wrap(responseApi.list));
    }

    public class Mock {
        public List<ChargePointRateResponse> list;
    }
}
