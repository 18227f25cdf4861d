/*
 * Queues runnable calls and starts them on a lazily built thread pool while two limits allow it:
 * at most maxRequests running in total, and at most maxRequestsPerHost running with an equal b()
 * key. enqueue either starts a call or parks it in readyAsyncCalls. finished() drops a completed
 * call from the running deque, and promoteCalls() then starts parked calls in queue order. enqueue
 * and finished change the deques only under the dispatcher's monitor, and promoteCalls relies on
 * its caller holding it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher {

  /** Ready async calls in the order they'll be run. */
  public final Deque<Call2.c> readyAsyncCalls = new ArrayDeque<>();

  /** Running asynchronous calls. */
  public final Deque<Call2.c> runningAsyncCalls = new ArrayDeque<>();

  public final Deque<Call2> runningSyncCalls = new ArrayDeque<>();

  public ExecutorService executorService;

  public synchronized ExecutorService executorService() {
    if (executorService == null) {
      // Core size 0 with a SynchronousQueue means each submitted call runs on an idle thread or a
      // new one, and idle threads exit after 60 seconds.
      executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
              new SynchronousQueue<>(), HttpUtil.threadFactory("OkHttp Dispatcher", false));
    }
    return executorService;
  }

  public int maxRequests = 64;
  public int maxRequestsPerHost = 5;

  public void enqueue(Call2.c call) {
    synchronized (this) {
      // Example: with 5 running calls sharing this call's key, it is parked even if only 10 calls
      // run in total.
      if (runningAsyncCalls.size() < maxRequests && runningCallsForHost(call) < maxRequestsPerHost) {
        runningAsyncCalls.add(call);
        executorService().execute(call);
      } else {
        readyAsyncCalls.add(call);
      }
    }
  }


  public synchronized void finished(Call2.c call) {
    // Calling this for a call that was never started, or calling it twice, throws AssertionError.
    if (!runningAsyncCalls.remove(call)) throw new AssertionError("AsyncCall wasn't running!");
    promoteCalls();
  }

  public final void promoteCalls() {
    if (runningAsyncCalls.size() >= maxRequests) return;
    if (readyAsyncCalls.isEmpty()) return;

    for (Iterator<Call2.c> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
      Call2.c call = i.next();
      // A call whose key is at its limit stays queued, while later calls with other keys may still
      // start.
      if (runningCallsForHost(call) < maxRequestsPerHost) {
        i.remove();
        runningAsyncCalls.add(call);
        executorService().execute(call);
      }
      if (runningAsyncCalls.size() >= maxRequests) break;
    }
  }

  /** Returns the number of running calls whose {@code b()} key equals that of {@code call}. */
  public final int runningCallsForHost(Call2.c call) {
    int result = 0;
    for (Call2.c c : runningAsyncCalls) {
      if (c.b().equals(call.b())) result++;
    }
    return result;
  }

}
