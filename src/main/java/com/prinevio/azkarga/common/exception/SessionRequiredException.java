/*
 * Bare checked exception type; callers must catch or declare it.
 */
package com.prinevio.azkarga.common.exception;

public class SessionRequiredException extends Exception {

}
