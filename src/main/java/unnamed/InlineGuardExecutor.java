/*
 * Wraps an executor so that a command cannot run inline on the calling thread. The command is
 * wrapped together with the caller's thread, and the wrapper records an
 * InlineExecutionProhibitedException instead of running when it finds itself on that thread. After
 * the delegate returns, execute rethrows that exception to the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.InlineExecutionProhibitedException;

public final class InlineGuardExecutor implements Executor {
    public final Executor delegate;

    public InlineGuardExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable command) {
        GuardedRunnable guardedCommand = new GuardedRunnable(command, Thread.currentThread(), null);
        this.delegate.execute(guardedCommand);
        if (GuardedRunnable.getInlineException(guardedCommand) != null) {
            throw GuardedRunnable.getInlineException(guardedCommand);
        }
        // Clearing the thread afterwards means Thread.currentThread() can never match it, so a
        // later run on any thread, this one included, goes ahead normally.
        GuardedRunnable.setExecutingThread(guardedCommand, null);
    }

    public static final class GuardedRunnable implements Runnable {
        public InlineExecutionProhibitedException inlineException;
        public Thread executingThread;
        public final Runnable runnable;

        /**
         * The marker argument is ignored.
         */
        public GuardedRunnable(Runnable command, Thread writeThread, AccessMarker marker) {
            this(command, writeThread);
        }

        public static void setExecutingThread(GuardedRunnable runnable, Thread began) {
            runnable.executingThread = began;
        }

        public static InlineExecutionProhibitedException getInlineException(GuardedRunnable runnable) {
            return runnable.inlineException;
        }

        public GuardedRunnable(Runnable command, Thread writeThread) {
            this.runnable = command;
            this.executingThread = writeThread;
        }

        @Override // java.lang.Runnable
        public void run() {
            if (Thread.currentThread() == this.executingThread) {
                this.inlineException = new InlineExecutionProhibitedException();
            } else {
                this.runnable.run();
            }
        }
    }
}
