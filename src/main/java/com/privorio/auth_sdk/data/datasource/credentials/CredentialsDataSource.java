/*
 * Declares a credentials store with clear and getCredentials, which returns two Strings as a
 * kotlin Pair.
 */
package com.privorio.auth_sdk.data.datasource.credentials;

import com.privorio.wallboxutils.annotations.Chapuza;
import com.privorio.wallboxutils.annotations.ChapuzaLevel;

import kotlin.Pair;

@Chapuza(message = "This is a dirty solution, replace with token refresh", level = ChapuzaLevel.POTENTIAL_VULNERABILITY)
public interface CredentialsDataSource {
    void clear();

    Pair<String, String> getCredentials();
}
