package unnamed;

/** The DMP events client handed to AnalyticsTracker.init(); the tracker only keeps it. */
public interface DataClient {
}
