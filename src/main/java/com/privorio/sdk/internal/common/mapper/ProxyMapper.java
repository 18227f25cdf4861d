package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.ProxyModeEntity;
import com.privorio.sdk.model.PrivorioProxyConfig;

public final class ProxyMapper {
    public static final ProxyMapper INSTANCE = new ProxyMapper();

    private ProxyMapper() {
    }

    /**
     * A null entity yields the model's "none" configuration instead of null. Otherwise the integer
     * mode is boxed for the companion lookup, and the hostname and port are copied.
     */
    public final PrivorioProxyConfig toPrivorioProxy(ProxyModeEntity proxyModeEntity) {
        PrivorioProxyConfig proxyConfig;
        if (proxyModeEntity != null) {
            proxyConfig = new PrivorioProxyConfig(PrivorioProxyConfig.Mode.Companion.get(Integer.valueOf(proxyModeEntity.getMode())), proxyModeEntity.getHostname(), proxyModeEntity.getPort());
        } else {
            proxyConfig = PrivorioProxyConfig.Companion.none();
        }
        return proxyConfig;
    }
}
