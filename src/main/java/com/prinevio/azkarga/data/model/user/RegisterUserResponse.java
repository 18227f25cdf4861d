package com.prinevio.azkarga.data.model.user;

/**
 * Reply to the registration of a new customer; success is told by the status alone.
 */
public class RegisterUserResponse {
    /** The customer's user status (1 not found, 2 already registered, 3 user to check), when the backend sends one. */
    private Integer userStatus;

    public Integer getUserStatus() {
        return userStatus;
    }
}
