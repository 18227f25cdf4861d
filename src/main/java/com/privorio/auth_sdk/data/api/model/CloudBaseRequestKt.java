/*
 * Holds the single string constant "user" for the request models in this package.
 */
package com.privorio.auth_sdk.data.api.model;

public final class CloudBaseRequestKt {
    public static final String USER_TYPE_USER = "user";
}
