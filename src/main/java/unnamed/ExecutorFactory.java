/*
 * Dagger factory that asks ExecutorModule for an ExecutorService on each get and rejects a null
 * result through checkNotNullFromProvides; create and provideExecutor expose the same steps
 * statically.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorFactory implements Factory<ExecutorService> {
  public final ExecutorModule module;

  public ExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(ExecutorModule module) {
    return new ExecutorFactory(module);
  }

  public static ExecutorService provideExecutor(ExecutorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
  }
}
