/*
 * Holds the outcome of an Okta sign-in: tokens on success, a user-cancel flag, or an error code
 * and description. Both errorMessage and message return errorDescription unchanged.
 */
package unnamed

data class OktaCredentialsResult(
        var accessToken: String? = null,
        var tokenType: String? = null,
        var tokenId: String? = null,
        var refreshToken: String? = null,
        var isUserCanceled: Boolean = false,
        var errorCode: String? = null,
        var errorDescription: String? = null
) {
    fun isCancelled(): Boolean = isUserCanceled

    /** The sign-in error as the screens log it. */
    val errorMessage: String?
        get() = errorDescription

    val message: String?
        get() = errorMessage
}
