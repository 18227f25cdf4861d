/*
 * Answers RFID solicitude operations from bundled mock JSON instead of the network. Each method
 * loads a file whose name matches a path segment in RfidSolicitudeApi, parses it into the response
 * type, wraps it with Response.success and returns it through the inherited parseResponse. No
 * argument changes the result. The list call differs: its file is read into the nested Mock
 * holder, and only the list inside it is returned.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rfidcard.RfidDeleteSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidStartSolicitudeResponse;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.JsonHelper;
import unnamed.RfidDataSource;

public class RfidRepositoryMock extends Repository implements RfidDataSource {


    @Override
    public Resource<RfidSolicitudeResponse> activateCard(long solicitudId, String cardNumber) throws IOException {
        // The payload comes from activarTarjeta, so solicitudId and cardNumber have no effect.
        Response<RfidSolicitudeResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "activarTarjeta"), RfidSolicitudeResponse.class));
        return parseResponse(res);
    }

    @Override
    public Resource<RfidDeleteSolicitudeResponse> cancelSolicitude(long solicitudId, long reason) throws IOException {
        // Reads eliminarSolicitud; the reason code passed in does not change the returned payload.
        Response<RfidDeleteSolicitudeResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "eliminarSolicitud"), RfidDeleteSolicitudeResponse.class));
        return parseResponse(res);
    }

    /**
     * Returns the detalleSolicitud payload; solicitudId and reason do not affect it.
     */
    public Resource<RfidSolicitudeResponse> detailSolicitude(long solicitudId, long reason) throws IOException {
        Response<RfidSolicitudeResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "detalleSolicitud"), RfidSolicitudeResponse.class));
        return parseResponse(res);
    }

    /**
     * Holder used only by getListSolicitude. The listarSolicitudes file is parsed into this class
     * so that its list field receives the entries.
     */
    public class Mock {
        List<RfidSolicitudeResponse> list;
    }

    @Override
    public Resource<List<RfidSolicitudeResponse>> getListSolicitude(long solicitudId) throws IOException {

        // If fromJson returns null, reading mock.list on the next line throws
        // NullPointerException.
        Mock mock = JsonHelper.fromJson(AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "listarSolicitudes"), Mock.class);

        Response<List<RfidSolicitudeResponse>> res = Response.success( mock.list);

        return parseResponse(res);
    }

    @Override
    public Resource<RfidSolicitudeResponse> sendSolicitude(long solicitudId, float cardsPin, String cardNumber) throws IOException {
        Response<RfidSolicitudeResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "enviarSolicitud"), RfidSolicitudeResponse.class));
        return parseResponse(res);
    }

    @Override
    public Resource<RfidStartSolicitudeResponse> startSolicitude(long solicitudId) throws IOException {
        Response<RfidStartSolicitudeResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "iniciarSolicitud"), RfidStartSolicitudeResponse.class));
        return parseResponse(res);
    }
}
