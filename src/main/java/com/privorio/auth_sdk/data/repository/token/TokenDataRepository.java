/*
 * Implements TokenService by passing token reads and writes to a TokenDataSource; only clear also
 * reaches the CredentialsDataSource, so a clear wipes both stores while getToken and saveToken
 * never touch credentials.
 */
package com.privorio.auth_sdk.data.repository.token;

import com.privorio.auth_sdk.data.datasource.credentials.CredentialsDataSource;
import com.privorio.auth_sdk.data.datasource.token.TokenDataSource;
import com.privorio.auth_sdk.domain.token.TokenService;

public final class TokenDataRepository implements TokenService {
    private final CredentialsDataSource credentialsDataSource;
    private final TokenDataSource tokenDataSource;

    public TokenDataRepository(TokenDataSource tokenDataSource, CredentialsDataSource credentialsDataSource) {
        this.tokenDataSource = tokenDataSource;
        this.credentialsDataSource = credentialsDataSource;
    }

    @Override // com.privorio.auth_sdk.domain.token.TokenService
    public void clear() {
        // The token store is cleared first; if that call throws, the credentials clear below never
        // runs and the credentials stay stored.
        this.tokenDataSource.clear();
        this.credentialsDataSource.clear();
    }

    @Override // com.privorio.auth_sdk.domain.token.TokenService
    public String getToken() {
        return this.tokenDataSource.getToken();
    }

    @Override // com.privorio.auth_sdk.domain.token.TokenService
    public void saveToken(String token) {
        this.tokenDataSource.saveToken(token);
    }
}
