package co.ralbevio.mobile.push.sdk.apiinternal;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;

/**
 * The attributes client as the SDK's own plug-ins get it.
 */
public interface AttributesClientInternal extends AttributesClient {
}
