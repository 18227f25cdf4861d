/*
 * Gives access to the four SDK service interfaces: authentication, chargers, sessions and
 * countries.
 */
package com.privorio.sdk.service;

public interface PrivorioServiceSupplier {
    PrivorioAuthService getAuthService();
    PrivorioChargerService getChargerService();
    PrivorioSessionService getSessionsService();
    PrivorioCountriesService getCountriesService();
}
