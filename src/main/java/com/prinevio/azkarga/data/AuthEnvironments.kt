package com.prinevio.azkarga.data

/**
 * The sign-in environment and region the app authenticates against. The splash debug switch
 * sets the environment; reading the society id sets the region.
 */
object AuthEnvironments {
    var environment: EnvironmentType = EnvironmentType.PROD
    var region: RegionType = RegionType.ES
}
