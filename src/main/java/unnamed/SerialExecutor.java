/*
 * Runs tasks on the calling thread, one at a time, and defers nested submissions to a FIFO queue.
 * The outermost execute runs its task at once and, before returning, drains every task queued
 * meanwhile. Calls made while a task runs only enqueue, so tasks never nest on the stack.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SerialExecutor.class.getName());

    public ArrayDeque<Runnable> queue;

    public boolean executing;

    public final void drainQueue() {
        while (true) {
            // poll is checked again on each pass, so tasks queued by a task run during this same
            // drain.
            Runnable runnable = this.queue.poll();
            if (runnable == null)
                return;
            try {
                runnable.run();
            } catch (Throwable exception) {
                LOGGER.log(Level.SEVERE, "Exception while executing runnable " + runnable, exception);
            }
        }
    }

    public final void enqueue(Runnable task) {
        // The queue is created only on first use, so an executor that never nests holds no deque.
        if (this.queue == null)
            this.queue = new ArrayDeque<>(4);
        this.queue.add(task);
    }

    // Tasks submitted while one is running are queued and run after it.
    @Override
    public void execute(Runnable task) {
        Preconditions.checkNotNull(task, "'task' must not be null.");
        if (!this.executing) {
            this.executing = true;
            try {
                task.run();
            } catch (Throwable throwable) {
                LOGGER.log(Level.SEVERE, "Exception while executing runnable " + task, throwable);
            } finally {
                // Because draining happens in finally, queued tasks still run when the first task
                // throws; executing is cleared only after the queue is empty.
                if (this.queue != null)
                    drainQueue();
                this.executing = false;
            }
        } else {
            enqueue(task);
        }
    }
}
