package unnamed

/**
 * Request body of the customer backend's energy-bank calls. No caller sets any of its fields.
 */
class EnergyBankRequest
