/*
 * Moves a running work item into the foreground. updateForeground returns a future at once and
 * does the work on the task executor. That task looks up the WorkSpec, rejects a missing or
 * finished one, registers the foreground info with the processor and then starts the dispatcher
 * service. Any throwable ends up in the future instead of being thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public class WorkForegroundUpdater implements ForegroundUpdater {

    public static final String TAG = WorkLogger.createTag("WMFgUpdater");
    public final TaskExecutor taskExecutor;
    public final ForegroundProcessor foregroundProcessor;
    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(
            WorkDatabase workDatabase,
            ForegroundProcessor foregroundProcessor,
            TaskExecutor workTaskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = workTaskExecutor;
        workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> updateForeground(
            final Context context,
            final UUID id,
            final ForegroundInfo foregroundInfo) {
        final SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the future is cancelled before the task runs, the work is
                            // skipped, but set(null) is still called afterwards.
                            if (!future.isCancelled()) {
                                String workSpecId = id.toString();

                                WorkSpec workSpec = workSpecDao.getWorkSpec(workSpecId);
                                // A null spec, or one in a finished state, fails the future with
                                // this message, which the catch below delivers.
                                if (workSpec == null || workSpec.state.isFinished()) {
                                    throw new IllegalStateException(
                                            "Calls to setForegroundAsync() must complete before a"
                                                    + " ListenableWorker"
                                                    + " signals completion of work by returning an"
                                                    + " instance of "
                                                    + "Result.");
                                }
                                foregroundProcessor.startForeground(workSpecId, foregroundInfo);
                                // The processor is told first, and then the service intent built
                                // from the spec and the foreground info is started.
                                Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(context,
                                        WorkSpecIdConverter.convert(workSpec),
                                        foregroundInfo);
                                context.startService(intent);
                            }
                            future.set(null);
                        } catch (Throwable throwable) {
                            // Catching Throwable routes every error, including the state check
                            // above, to the caller through the future.
                            future.setException(throwable);
                        }
                    }
                });
        return future;
    }
}
