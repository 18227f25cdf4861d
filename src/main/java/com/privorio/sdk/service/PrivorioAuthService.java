package com.privorio.sdk.service;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Signs the user in and out.
 */
public interface PrivorioAuthService {

    /**
     * The result callback gets Unit on success or a PrivorioError on failure.
     */
    void login(String code, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> result);

    void logout();
}
