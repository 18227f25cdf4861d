/*
 * Holds a single result of a computation and delivers it to success or failure listeners on the
 * main thread. The callable either runs at construction on the calling thread, or runs on the
 * shared cached pool through TaskFuture, whose done hook stores the outcome. setResult accepts
 * exactly one result and then notifies. A listener added after the result exists is called at
 * once.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.LottieThreadFactory;
import com.airbnb.lottie.utils.Logger;
import androidx.annotation.Nullable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class LottieTask<T> {
  /**
   * Static and shared by every task. A cached pool reuses idle threads and creates new ones on
   * demand.
   */
  public static Executor executor = Executors.newCachedThreadPool(new LottieThreadFactory());

  /**
   * LinkedHashSet keeps listeners in the order they were added and ignores a listener added twice.
   */
  public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
  public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);

  /**
   * Bound to the main looper, so any notification posted through it runs on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  @Nullable
  public volatile LottieResult<T> result = null;

  public LottieTask(Callable<LottieResult<T>> callable) {
    this(callable, false);
  }

  /**
   * Wraps a ready value, so the task completes as a success during construction.
   */
  public LottieTask(T value) {
    setResult(new LottieResult<>(value));
  }

  /**
   * With runNow the callable runs on the calling thread and any throwable, errors included,
   * becomes a failure result. Otherwise the callable is queued on the executor and the constructor
   * returns at once.
   */
  public LottieTask(Callable<LottieResult<T>> callable, boolean runNow) {
    if (runNow) {
      try {
        setResult(callable.call());
      } catch (Throwable e) {
        //noinspection unchecked
        setResult(new LottieResult<>(e));
      }
    } else {
      executor.execute(new LottieTask.TaskFuture<>(this, callable));
    }
  }

  public synchronized LottieTask<T> addListener(LottieListener<T> listener) {
    // A success that is already stored is delivered right away on the calling thread, and the
    // listener is then kept as well.
    if (result != null && result.getValue() != null) {
      //noinspection ConstantConditions
      listener.onResult(result.getValue());
    }
    successListeners.add(listener);
    return this;
  }

  public synchronized LottieTask<T> removeListener(LottieListener<T> listener) {
    successListeners.remove(listener);
    return this;
  }

  public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
    if (result != null && result.getException() != null) {
      //noinspection ConstantConditions
      listener.onResult(result.getException());
    }
    failureListeners.add(listener);
    return this;
  }

  public synchronized LottieTask<T> removeFailureListener(LottieListener<Throwable> listener) {
    failureListeners.remove(listener);
    return this;
  }

  public final void notifyListeners() {
    // Listeners should be called on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      notifyListenersNow();
    } else {
      // When called from a background thread, the notification is posted so that listeners run
      // later on the main thread.
      handler.post(this::notifyListenersNow);
    }
  }

  public final void notifyListenersNow() {
    if (result == null) {
      return;
    }
    // The volatile field is read once into a local, so the value check and the exception check
    // look at the same result.
    LottieResult<T> result = this.result;
    // A result without a value goes to the failure listeners.
    if (result.getValue() != null) {
      notifySuccessListeners(result.getValue());
    } else {
      //noinspection ConstantConditions
      notifyFailureListeners(result.getException());
    }
  }

  public final synchronized void notifySuccessListeners(T value) {
    // Iterates over a copy, so a listener that adds or removes listeners during its callback does
    // not disturb the loop.
    List<LottieListener<T>> listeners = new ArrayList<>(successListeners);
    for (LottieListener<T> l : listeners) {
      l.onResult(value);
    }
  }

  public final synchronized void notifyFailureListeners(Throwable e) {
    List<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);
    // With no failure listener, the error is only logged and is not thrown.
    if (listeners.isEmpty()) {
      Logger.warning("Lottie encountered an error but no failure listener was added:", e);
      return;
    }

    for (LottieListener<Throwable> l : listeners) {
      l.onResult(e);
    }
  }

  @Nullable
  public LottieResult<T> getResult() {
    return result;
  }

  public final void setResult(@Nullable LottieResult<T> result) {
    // A second call throws, which limits each task to one result and one round of notifications.
    if (this.result != null) {
      throw new IllegalStateException("A task may only be set once.");
    }

    this.result = result;
    notifyListeners();
  }

  public static class TaskFuture <T> extends FutureTask<LottieResult<T>> {
    public LottieTask<T> task;

    public TaskFuture(LottieTask<T> task, Callable<LottieResult<T>> callable) {
      super(callable);
      this.task = task;
    }

    @Override
    public void done() {
      try {
        // A cancelled future stores no result, so its listeners are never called.
        if (this.isCancelled()) {
          return;
        }

        try {
          LottieResult<T> result = get();
          task.setResult(result);
        } catch (InterruptedException | ExecutionException e) {
          task.setResult(new LottieResult<>(e));
        }
      } finally {
        // Clearing the reference releases the task once its outcome has been handed over.
        task = null;
      }
    }
  }
}
