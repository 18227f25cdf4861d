/*
 * Dependency module that supplies an unbounded cached thread pool, a new AppHelper on each call,
 * and the given InspirationalPhraseNavigator as the PhraseNavigator.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorModule {

    public ExecutorService provideExecutorService() {
        return Executors.newCachedThreadPool();
    }

    public AppHelper provideHelper() {
        return new AppHelper();
    }

    public PhraseNavigator bindAdapter(InspirationalPhraseNavigator inspirationalPhraseNavigator) {
        return inspirationalPhraseNavigator;
    }
}
