/*
 * Declares reboot, which takes a long request and answers through a callback with either an
 * SdkInternalError or a Boolean result.
 */
package com.privorio.sdk.charger.feature.reboot.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface RebootDataSource {
    void reboot(long request, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
}
