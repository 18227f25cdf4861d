package com.prinevio.core.exception

/**
 * Excepción que se produce cuando la sesión ha expirado
 */
class SessionExpiredException : com.prinevio.azkarga.common.exception.SessionExpiredException()
