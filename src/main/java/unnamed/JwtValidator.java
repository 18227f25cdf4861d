package unnamed;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.provider.IdTokenAlgorithmNotSupportedException;
import com.auth0.android.provider.PublicKeyNotFoundException;
import com.auth0.android.provider.TokenValidationException;
import com.auth0.android.request.internal.Jwt;

import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.util.List;
import java.util.Map;

/**
 * Validates the algorithm and the parts of a JWT.
 */
public abstract class JwtValidator {

    public final List<String> allowedAlgorithms;

    /**
     * @param allowedAlgorithms algorithms accepted for the token
     */
    public JwtValidator(List<String> allowedAlgorithms) {
        this.allowedAlgorithms = allowedAlgorithms;
    }

    /**
     * Looks up the public key with the given id and passes a validator for it to the callback.
     * @param keyId id of the public key
     * @param keyProvider source of the public keys
     * @param callback receives the validator, or a {@link PublicKeyNotFoundException}
     */
    public static void loadPublicKey(@Nullable final String keyId,
                              PublicKeyProvider keyProvider,
                              final AuthCallback<JwtValidator, TokenValidationException> callback) {
        keyProvider.getPublicKeys().start(new AuthCallback<Map<String, PublicKey>, AuthenticationException>() {
            @Override
            public void onSuccess(@Nullable Map<String, PublicKey> keys) {
                final PublicKey publicKey = keys.get(keyId);
                try {
                    callback.onSuccess(new PublicKeyJwtValidator(publicKey));
                } catch (InvalidKeyException exception) {
                    callback.onFailure(new PublicKeyNotFoundException(keyId));
                }

            }

            @Override
            public void onFailure(AuthenticationException error) {
                // Every fetch error is mapped to PublicKeyNotFoundException; the original
                // AuthenticationException is not passed on.
                callback.onFailure(new PublicKeyNotFoundException(keyId));
            }
        });
    }

    /**
     * Validates the token's algorithm and then its parts.
     * @throws TokenValidationException when validation fails
     */
    public void validate(Jwt token) throws TokenValidationException {
        // The algorithm is checked first, so a token with a disallowed algorithm never reaches
        // validateAudience.
        validateAlgorithm(token.a());
        validateAudience(token.l());
    }

    public final void validateAlgorithm(final String algorithm) throws TokenValidationException {
        // Only allowed algorithms pass, and "none" never does
        if (!allowedAlgorithms.contains(algorithm) || "none".equalsIgnoreCase(algorithm)) {
            // Matching against the allowed list is case-sensitive, but "none" is rejected in any
            // letter case, even if it is listed.
            throw new IdTokenAlgorithmNotSupportedException(algorithm, allowedAlgorithms);
        }
    }

    /**
     * Subclasses set the audience rule and reject a token by throwing TokenValidationException.
     */
    public abstract void validateAudience(String []audience) throws TokenValidationException;
}
