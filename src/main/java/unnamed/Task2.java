package unnamed;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

public abstract class Task2<I> {
  public abstract void run(I config, @Nullable ActivityOptionsCompat callback);
  public abstract void cancel();
  /**
   * Runs the task with a null callback.
   */
  public void execute(I config) {
    run(config, null);
  }
}
