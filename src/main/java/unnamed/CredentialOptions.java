/*
 * Wraps the BeginGetCredentialOption constructor in a static factory, passing the type, candidate
 * query data and request bundle through unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

/**
 * Helper class for building [BeginGetCredentialOption] instances.
 */
public final class CredentialOptions {
    public static BeginGetCredentialOption create(String type, String candidateQueryData, Bundle requestData) {
        return new BeginGetCredentialOption(type, candidateQueryData, requestData);
    }

}
