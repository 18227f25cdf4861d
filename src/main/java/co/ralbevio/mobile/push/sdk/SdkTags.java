package co.ralbevio.mobile.push.sdk;

/**
 * Marker for SDK classes whose log lines carry area tags.
 */
public interface SdkTags {
}
