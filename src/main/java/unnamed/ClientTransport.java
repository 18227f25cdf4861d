/*
 * Client transport contract: newStream opens a stream for one method call, and ping takes a
 * callback for a round-trip time or a failure, along with an executor.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;

import java.util.concurrent.Executor;

public interface ClientTransport extends Binder<Object> {
    ClientStream newStream(MethodDescriptor<?, ?> method, Metadata metadata, CallOptions callOptions, ClientStreamTracer[] tracers);

    void ping(PingCallback pingCallback, Executor executor);

    public interface PingCallback {
        void onFailure(Throwable cause);

        void onSuccess(long roundTrip);
    }
}
