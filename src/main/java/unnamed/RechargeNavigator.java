package unnamed;

/**
 * The recharge flow's navigator, which RechargeViewModel2 keeps for its screens.
 */
public class RechargeNavigator {
}
