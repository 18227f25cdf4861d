package unnamed;

/**
 * Lets the recharge tab move its spot detail sheet to another tab.
 */
public interface RechargeCallback {
    void selectTab(int position);
}
