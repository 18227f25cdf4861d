package co.ralbevio.mobile.push.sdk.apiinternal;

import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;

/**
 * The queued attributes client as the SDK's own plug-ins get it.
 */
public interface QueuedAttributesClientInternal extends QueuedAttributesClient {
}
