/*
 * Sends cached charger sessions to the server through PrivorioApi and, once the server accepts
 * them, records how far that charger's session history has been uploaded. The request is enqueued,
 * so sendSessions returns at once and all follow-up work runs in the Retrofit callback. The
 * position saved in CacheLastSessionDataSource is what ties successive uploads together.
 */
package com.privorio.sdk.service;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.SessionsRequest;
import com.privorio.sdk.internal.api.response.SessionSyncResponse;
import com.privorio.sdk.internal.cache.data.datasource.CacheLastSessionDataSource;
import com.privorio.sdk.internal.cache.data.entity.ChargerSessionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadSessionsServiceImpl implements UploadSessionsService {
    private final PrivorioApi api;
    private final CacheLastSessionDataSource lastSessionDataSource;

    /**
     * Both collaborators are required; a null argument throws at construction rather than at the
     * first upload.
     */
    public UploadSessionsServiceImpl(PrivorioApi privorioApi, CacheLastSessionDataSource cacheLastSessionDataSource) {
        Intrinsics.checkNotNullParameter(privorioApi, "api");
        Intrinsics.checkNotNullParameter(cacheLastSessionDataSource, "lastSessionDataSource");
        this.api = privorioApi;
        this.lastSessionDataSource = cacheLastSessionDataSource;
    }

    public final PrivorioApi getApi() {
        return this.api;
    }

    public final CacheLastSessionDataSource getLastSessionDataSource() {
        return this.lastSessionDataSource;
    }

    /**
     * chargerName and lastSessionPosition are not sent to the server; they are kept only for the
     * cache write after a successful response. The whole sessions list goes into a single
     * SessionsRequest.
     */
    @Override
    public void sendSessions(String chargerName, int lastSessionPosition, List<ChargerSessionEntity> sessions, Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(chargerName, "chargerName");
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        this.api.sendSessionDataToServer(new SessionsRequest(sessions)).enqueue(new Callback<SessionSyncResponse>() {
            @Override
            public void onFailure(Call<SessionSyncResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Nothing to do; the last fetched position stays unchanged.
            }

            @Override
            public void onResponse(Call<SessionSyncResponse> call, Response<SessionSyncResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Only 2xx responses advance the saved position; any other status leaves the cache
                // untouched and never calls onSuccess. The position is saved before onSuccess so
                // the callback already sees it.
                if (response.isSuccessful()) {
                    UploadSessionsServiceImpl.this.getLastSessionDataSource().saveLastSessionFetched(chargerName, lastSessionPosition);
                    onSuccess.invoke();
                }
            }
        });
    }
}
