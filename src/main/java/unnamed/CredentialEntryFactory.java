/*
 * Builds a platform CredentialEntry from the BeginGetCredentialOption it answers and the Slice
 * holding its content.
 */
package unnamed;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

public final class CredentialEntryFactory {
    public static CredentialEntry createEntry(BeginGetCredentialOption requestOption, Slice entrySlice) {
        return new CredentialEntry(requestOption, entrySlice);
    }
}
