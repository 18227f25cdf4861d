package unnamed;

public abstract class Task2<I> {
  public abstract void run(I config, @Nullable TaskCallback callback);
  public abstract void cancel();
  /**
   * Runs the task with a null callback.
   */
  public void execute(I config) {
    run(config, null);
  }
}
