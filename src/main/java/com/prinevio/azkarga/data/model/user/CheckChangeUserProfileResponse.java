/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.prinevio.azkarga.data.model.user;

public class CheckChangeUserProfileResponse {
}
