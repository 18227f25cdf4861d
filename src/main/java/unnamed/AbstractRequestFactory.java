/*
 * createCall wraps the url, callback and executor together with this factory in a CallBuilder.
 * Subclasses supply newTask, which turns the full set of per-call options into an EngineCall.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Executor;

public abstract class AbstractRequestFactory extends RequestEngine {
    public CallSpec.Builder createCall(String url, CallRequest.Callback callback, Executor executor) {
        return new CallBuilder(url, callback, executor, this);
    }

    public abstract EngineCall newTask(String url, CallRequest.Callback callback, Executor executor, int priority, Collection<Object> annotations, boolean disableCache, boolean disableConnectionMigration, boolean allowDirectExecutor, boolean statsTagSet, int statsTag, boolean statsUidSet, int statsUid, @ri6 CallMetrics.Listener finishedListener, int idempotency, long networkHandle);
}
