package unnamed

/**
 * The solar_setup object of a consumption monitor's building. Nothing reads its fields.
 */
class SolarSetup
