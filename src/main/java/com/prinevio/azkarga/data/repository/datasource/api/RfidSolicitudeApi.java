package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.rfidcard.RfidActivateCardRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidDeleteSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidSendSolicitudeRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeListRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidStartSolicitudeRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidStartSolicitudeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Interface for Rfid Solicitude API
 */
public interface RfidSolicitudeApi {

    // Activar tarjetas
    @POST("solicitudTarjetas/activarTarjeta")
    Call<RfidSolicitudeResponse> activateCard(@Header("Authorization") String authorization, @Body
        RfidActivateCardRequest cardSolicitude);

    // Detalle Solicitude
    @POST("solicitudTarjetas/detalleSolicitud")
    Call<RfidSolicitudeResponse> getSolicitudeDetails(@Header("Authorization") String accessToken,
        @Body RfidSolicitudeRequest solicitude);

    // Cancelar Solicitude
    @POST("solicitudTarjetas/eliminarSolicitud")
    Call<RfidDeleteSolicitudeResponse> removeSolicitude(@Header("Authorization") String authorization,
        @Body RfidSolicitudeRequest solicitude);

    // Enviar Solicitude
    @POST("solicitudTarjetas/enviarSolicitud")
    Call<RfidSolicitudeResponse> sendSolicitude(@Header("Authorization") String authorization,
        @Body RfidSendSolicitudeRequest solicitude);

    // Listar Solicitudes encabezados
    @POST("solicitudTarjetas/listarSolicitudes")
    Call<List<RfidSolicitudeResponse>> getSolicitudeList(@Header("Authorization") String accessToken,
        @Body RfidSolicitudeListRequest solicitude);

    // Iniciar Solicitudes
    @POST("solicitudTarjetas/iniciarSolicitud")
    Call<RfidStartSolicitudeResponse> startSolicitude(@Header("Authorization") String accessToken,
        @Body RfidStartSolicitudeRequest solicitude);

}
