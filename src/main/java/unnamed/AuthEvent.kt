package unnamed

/**
 * A change of the user's session that AuthEventManager acts on: a logout with its reason, or a
 * login with the user id and access token.
 */
sealed class AuthEvent {
    class Logout(val message: String) : AuthEvent()
    class Login(val id: String, val token: String) : AuthEvent()
}
