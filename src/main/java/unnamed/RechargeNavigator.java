package unnamed;

/**
 * The recharge flow's navigator, which StartChargingFlowViewModel keeps for its screens.
 */
public class RechargeNavigator {
}
