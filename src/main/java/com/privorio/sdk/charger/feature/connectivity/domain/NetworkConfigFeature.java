package com.privorio.sdk.charger.feature.connectivity.domain;

import com.privorio.sdk.model.PrivorioIpConfig;
import com.privorio.sdk.model.PrivorioProxyConfig;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * IP and proxy settings. Reads and writes report through callbacks carrying PrivorioResult.
 */
public interface NetworkConfigFeature {
    /**
     * The mode is read for one network type at a time, so each type is queried separately.
     */
    void getIpMode(
            PrivorioIpConfig.NetworkType networkType,
            Function1<? super PrivorioResult<? extends PrivorioError, ? extends PrivorioIpConfig.Mode>, Unit> response
    );

    /**
     * The network type is carried inside PrivorioIpConfig, not passed as a separate argument.
     */
    void setIpConfig(
            PrivorioIpConfig ipConfig,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    void setProxyConfig(
            PrivorioProxyConfig proxyConfig,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    void getProxyConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioProxyConfig>, Unit> response);
}
