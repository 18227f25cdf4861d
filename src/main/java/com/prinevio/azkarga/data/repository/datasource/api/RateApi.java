/*
 * Declares an interface with no methods, so it defines no requests.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

public interface RateApi {
}
