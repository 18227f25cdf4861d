/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor that may
 * itself run things concurrently. Each task is wrapped so that, when it finishes or throws, it
 * hands the next queued task to the executor. currentTask stays non-null from hand-off until that
 * chain empties, so execute starts the chain only when the executor is idle.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialTaskExecutor implements TaskExecutor2
{

    public final Executor executor;

    public Runnable currentTask;

    public final ArrayDeque<SerialTaskRunnable> pendingTasks;
    public final Object lock;

    public SerialTaskExecutor(Executor executor)
    {
        this.executor = executor;
        this.pendingTasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * Callers must hold lock, as both shown callers do, because this reads and writes the queue
     * and currentTask.
     */
    public void scheduleNext()
    {
        // Polling an empty queue gives null, which marks the executor idle so the next execute
        // restarts the chain.
        currentTask = pendingTasks.poll();
        if (currentTask != null)
        {
            executor.execute(currentTask);
        }
    }

    @Override
    public void execute(Runnable task)
    {

        synchronized (lock)
        {
            pendingTasks.add(new SerialTaskRunnable(this, task));
            // A non-null currentTask means a wrapped task is queued on the executor or running,
            // and its completion will pick up the task just added.
            if (currentTask == null)
            {
                scheduleNext();
            }
        }
    }

    @Override
    public boolean hasPendingTasks()
    {
        synchronized (lock)
        {
            // Counts only queued tasks, not the one running: with one task running and none
            // waiting this returns false.
            return !pendingTasks.isEmpty();
        }
    }

    public static class SerialTaskRunnable implements Runnable
    {
        public final SerialTaskExecutor serialExecutor;
        public final Runnable task;

        public SerialTaskRunnable(SerialTaskExecutor serialExecutor, Runnable task)
        {
            this.serialExecutor = serialExecutor;
            this.task = task;
        }

        @Override
        public void run()
        {
            try
            {
                task.run();
            } finally
            {
                // Scheduling in finally keeps the queue moving when the task throws; otherwise
                // currentTask would stay set and every later task would stall.
                synchronized (serialExecutor.lock)
                {
                    serialExecutor.scheduleNext();
                }
            }
        }
    }
}
