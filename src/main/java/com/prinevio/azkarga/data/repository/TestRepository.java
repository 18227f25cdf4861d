/*
 * Returns a fixed string or the caller's own arguments as successful Resources, without a session
 * check or network call.
 */
package com.prinevio.azkarga.data.repository;

import java.io.IOException;

import com.prinevio.core.data.model.Resource;

public class TestRepository extends Repository {

    public Resource<String> test() throws IOException {
        return Resource.success("Hola mundo");
    }

    public Resource<String> testWithParameters(String param1, String param2) throws IOException {
        // Joins the two arguments with a single space: "a" and "b" give "a b". A null argument
        // appears as the text null.
        return Resource.success(param1 + " " + param2);
    }
}
