package com.prinevio.azkarga.data.model.user;

/**
 * Reply to the registration of a new customer; success is told by the status alone.
 */
public class RegisterUserResponse {
}
