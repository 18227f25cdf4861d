/*
 * Hands out only failing streams. newStream ignores the method, headers and call options, and
 * builds a FailingClientStream from the stored non-OK status, the RPC progress and the given
 * tracers.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

/**
 * A client transport whose streams fail with the given status.
 */
public class FailingClientTransport implements ClientTransport {

    @VisibleForTesting
    public final Status status;

    public final ClientStreamListener.RpcProgress rpcProgress;

    public FailingClientTransport(Status error, ClientStreamListener.RpcProgress rpcProgress) {
        // An OK status is rejected with IllegalArgumentException.
        Preconditions.checkArgument(!error.isOk(), "error must not be OK");
        this.status = error;
        this.rpcProgress = rpcProgress;
    }

    @Override
    public ClientStream newStream(MethodDescriptor<?, ?> method,
            Metadata headers,
            io.grpc.CallOptions callOptions,
            io.grpc.ClientStreamTracer[] tracers) {
        return new FailingClientStream(status, rpcProgress, tracers);
    }

    @Override
    public InternalLogId getLogId() {
        // There is no log id to give, so every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Not a real transport");
    }
}
