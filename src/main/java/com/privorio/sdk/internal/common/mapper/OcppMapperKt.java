/*
 * Converts the public OCPP configuration to and from two wire forms: a config entity and a config
 * request. The two outgoing forms carry the enabled flag differently, as a number in the entity
 * and as a mode string in the request, and they treat the password differently. Reading an entity
 * back fills the fields that the entity does not carry with empty strings.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.request.OcppConfigRequest;
import com.privorio.sdk.internal.bapi.response.entity.OcppConfigEntity;
import com.privorio.sdk.model.PrivorioOcppConfig;
import com.privorio.wallboxutils.extensions.BooleanExtensionKt;
import com.privorio.wallboxutils.extensions.IntExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class OcppMapperKt {
    public static final String OCPP_MODE = "ocpp";
    public static final String PRIVORIO_MODE = "privorio";

    /**
     * An empty password is sent as null, while any other value, including null, is passed as it
     * is; the last field is always an empty string. A round trip therefore turns "" into null and
     * back into "".
     */
    public static final OcppConfigEntity toOcppConfigEntity(PrivorioOcppConfig privorioOcppConfig) {
        Intrinsics.checkNotNullParameter(privorioOcppConfig, "$this$toOcppConfigEntity");
        return new OcppConfigEntity(BooleanExtensionKt.toInt(privorioOcppConfig.getEnabled()), privorioOcppConfig.getCentralSystemUrl(), privorioOcppConfig.getChargerPointId(), Intrinsics.areEqual(privorioOcppConfig.getPassword(), "") ? null : privorioOcppConfig.getPassword(), "");
    }

    public static final OcppConfigRequest toOcppConfigRequest(PrivorioOcppConfig privorioOcppConfig) {
        Intrinsics.checkNotNullParameter(privorioOcppConfig, "$this$toOcppConfigRequest");
        // Enabled selects the "ocpp" mode and disabled selects "privorio". Password and certificate
        // are passed through unchanged.
        return new OcppConfigRequest(privorioOcppConfig.getCentralSystemUrl(), privorioOcppConfig.getEnabled() ? OCPP_MODE : PRIVORIO_MODE, privorioOcppConfig.getPassword(), privorioOcppConfig.getChargerPointId(), privorioOcppConfig.getCertBase64());
    }

    /**
     * A null password becomes an empty string. The last two constructor arguments are always empty
     * strings because the entity does not supply them.
     */
    public static final PrivorioOcppConfig toPrivorioOcppConfig(OcppConfigEntity ocppConfigEntity) {
        Intrinsics.checkNotNullParameter(ocppConfigEntity, "$this$toPrivorioOcppConfig");
        String centralSystemUrl = ocppConfigEntity.getCentralSystemUrl();
        String chargerPointId = ocppConfigEntity.getChargerPointId();
        String password = ocppConfigEntity.getPassword();
        if (password == null) {
            password = "";
        }
        return new PrivorioOcppConfig(IntExtensionsKt.toBoolean(ocppConfigEntity.getEnabled()), centralSystemUrl, chargerPointId, password, "", "");
    }
}
