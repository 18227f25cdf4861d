package com.prinevio.core.exception

/**
 * Excepción que se produce cuando es necesario una sesión válida, pero no hay ninguna activa
 */
class SessionRequiredException() : com.prinevio.azkarga.common.exception.SessionRequiredException()
