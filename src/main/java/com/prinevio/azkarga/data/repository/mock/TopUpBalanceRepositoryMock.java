/*
 * Answers the four automatic top-up operations from canned mock responses, each under its own key,
 * and parses all of them into the same TopUpBalanceRR model. Each method gets the mock string and
 * parses it. It then wraps the result as a successful Retrofit response and passes it to the
 * inherited parseResponse to get a Resource.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.TopUpBalanceRR;
import com.prinevio.core.data.model.Resource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.TopUpBalanceDataSource;
import unnamed.JsonHelper;
import retrofit2.Response;
import com.prinevio.azkarga.domain.model.AutoTop;

import java.io.IOException;

public class TopUpBalanceRepositoryMock extends Repository implements TopUpBalanceDataSource {
    /**
     * The AutoTop argument is not read here or in the other three methods. Activating,
     * deactivating or modifying therefore leaves no state behind, and a later query still returns
     * its own fixed response.
     */
    public Resource<TopUpBalanceRR> activateAutoTop(AutoTop autoTop) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "activarRecargaAutomatica");
        TopUpBalanceRR responseApi = JsonHelper.fromJson(response, TopUpBalanceRR.class);
        return parseResponse(Response.success(responseApi));
    }

    public Resource<TopUpBalanceRR> desactivateAutoTop(AutoTop autoTop) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "desactivarRecargaAutomatica");
        TopUpBalanceRR responseApi = JsonHelper.fromJson(response, TopUpBalanceRR.class);
        return parseResponse(Response.success(responseApi));
    }

    /**
     * The query returns the same model type as the write operations, so callers can handle every
     * top-up reply with one code path.
     */
    public Resource<TopUpBalanceRR> getParamsAutoTop(AutoTop autoTop) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "consultarRecargaAutomatica");
        TopUpBalanceRR responseApi = JsonHelper.fromJson(response, TopUpBalanceRR.class);
        return parseResponse(Response.success(responseApi));
    }

    public Resource<TopUpBalanceRR> modifyAutoTop(AutoTop autoTop) throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "modificarRecargaAutomatica");
        TopUpBalanceRR responseApi = JsonHelper.fromJson(response, TopUpBalanceRR.class);
        return parseResponse(Response.success(responseApi));
    }
}
