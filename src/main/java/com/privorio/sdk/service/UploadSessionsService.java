/*
 * Uploads cached charger sessions for one charger; lastSessionPosition and onSuccess let the
 * implementation record progress and report completion.
 */
package com.privorio.sdk.service;

import com.privorio.sdk.internal.cache.data.entity.ChargerSessionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UploadSessionsService {
    void sendSessions(String chargerName, int lastSessionPosition, List<ChargerSessionEntity> sessions, Function0<Unit> onSuccess);
}
