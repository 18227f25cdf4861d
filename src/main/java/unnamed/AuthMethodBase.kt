/*
 * Declares a sealed base for authentication method types extending AuthenticationMethod.
 */
package unnamed

import com.auth0.android.result.AuthenticationMethod

sealed class AuthMethodBase : AuthenticationMethod() {
}
