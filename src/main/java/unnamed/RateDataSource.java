package unnamed;


/**
 * What RateRepository offers to the tasks and view models.
 */
public interface RateDataSource {
}
