/*
 * tick bumps the update counter and stamps lastUpdateTime from the injected clock, while
 * recordOutcome bumps exactly one of the success or failure counters. The two are independent, so
 * outcome totals match the tick count only if callers make both calls per request.
 */
package unnamed;

/**
 * Counts calls, successes and failures, and records the time of the last call.
 */
public final class RequestMetrics {
  public static final Factory FACTORY =
      new Factory() {
        @Override
        public RequestMetrics create() {
          return new RequestMetrics(Clock.INSTANCE);
        }
      };

  public final Clock clock;
  public final Counter updateCount = EngineFactory.createImplementation();
  public final Counter successCount = EngineFactory.createImplementation();
  public final Counter failureCount = EngineFactory.createImplementation();

  /**
   * Volatile, so other threads see the latest stamp; it reads 0 until the first tick.
   */
  public volatile long lastUpdateTime;

  public RequestMetrics(Clock clock) {
    this.clock = clock;
  }

  public void recordOutcome(boolean succeeded) {
    if (succeeded) {
      successCount.add(1L);
    } else {
      failureCount.add(1L);
    }
  }

  public void tick() {
    updateCount.add(1L);
    lastUpdateTime = clock.now();
  }

  public interface Factory {
    RequestMetrics create();
  }
}
