package unnamed;


/**
 * What TopUpBalanceRepository offers to the tasks and view models.
 */
public interface TopUpBalanceDataSource {
}
