/*
 * Declares an empty class that holds no fields and defines no behaviour.
 */
package com.prinevio.azkarga.data.model.user;

public class UserCancellationRequest {
}
