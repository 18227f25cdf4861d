/*
 * Declares the Retrofit calls that load charge point data: single lookup, nearest points, search,
 * plain and grouped lists, and photos. Each relative path is resolved against the base URL of the
 * Retrofit instance that creates this interface. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. Every call except the picture download passes the
 * caller's string unchanged as the Authorization header and sends its request object as the
 * serialized body. The interface holds no state and imposes no order between calls.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.ClosestCpRequest;
import com.prinevio.azkarga.data.model.map.CuprPhotosRequest;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsListRequest;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.data.model.map.ImageInfoResponse;
import com.prinevio.azkarga.data.model.map.SearchChargePointRequest;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppChargePointApi {

    @POST("appchargepoint/getChargePoint")
    Call<List<ChargePointNewResponse>> getChargePoint(@Header("Authorization") String token,
                                                      @Body ChargePointRequest request
    );

    @POST("appchargepoint/get-closest-cp")
    Call<List<ChargePointNewResponse>> getClosestCp(@Header("Authorization") String token,
                                                    @Body ClosestCpRequest request
    );

    /**
     * The path prefix here is newappchargepoint, not appchargepoint as in the other calls, and it
     * must match the server exactly.
     */
    @POST("newappchargepoint/getCuprPhotos")
    Call<List<ImageInfoResponse>> getCuprPhotos(@Header("Authorization") String token,
                                                @Body CuprPhotosRequest request
    );

    /**
     * This is the only call in this interface without an Authorization header. idCupr and date go
     * into the query string, and Retrofit leaves out a query parameter whose value is null. The
     * raw ResponseBody has to be closed by whoever reads it so the connection is released.
     */
    @GET("appchargepoint/getCuprPicture")
    Call<ResponseBody> getCuprPicture(@Query("idCupr") String idCupr,
                                      @Query("date") String date
    );

    /**
     * This call returns ChargePointResponse items, while getChargePoint, getClosestCp and
     * searchChargePoint return ChargePointNewResponse, so the list screens and the map calls work
     * with different models.
     */
    @POST("appchargepoint/listChargePoints")
    Call<List<ChargePointResponse>> getChargePointsList(
            @Header("Authorization") String token,
            @Body ChargePointListRequest request
    );

    @POST("appchargepoint/listGroupedChargePoints")
    Call<List<GroupedChargePointsResponse>> getGroupedChargePointsList(
            @Header("Authorization") String token,
            @Body GroupedChargePointsListRequest request
    );

    @POST("appchargepoint/searchChargePoint")
    Call<List<ChargePointNewResponse>> searchChargePoint(
            @Header("Authorization") String token,
            @Body SearchChargePointRequest request
    );
}
