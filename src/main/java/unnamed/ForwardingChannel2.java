/*
 * Wraps another ManagedChannel and passes every call to it unchanged, returning the delegate's
 * result. A subclass can override single methods to alter behaviour while the rest keep
 * forwarding.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.CallOptions;

import java.util.concurrent.TimeUnit;

/**
 * A {@link ManagedChannel} that forwards every call to a delegate channel.
 */
public abstract class ForwardingChannel2 extends ManagedChannel {

  /**
   * Set once in the constructor and read by every forwarded method; it is not checked for null.
   */
  public final ManagedChannel delegate;

  public ForwardingChannel2(ManagedChannel delegate) {
    this.delegate = delegate;
  }

  @Override
  public String authority() {
    return delegate.authority();
  }

  @Override
  public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
      MethodDescriptor<RequestT, ResponseT> methodDescriptor,
      CallOptions callOptions) {
    return delegate.newCall(methodDescriptor, callOptions);
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public void j() {
    delegate.j();
  }

  @Override
  public ConnectivityState getState(boolean requestConnection) {
    return delegate.getState(requestConnection);
  }

  @Override
  public void notifyWhenStateChanged(ConnectivityState source, Runnable callback) {
    delegate.notifyWhenStateChanged(source, callback);
  }

  /**
   * Returns what the delegate returns without wrapping it, so the caller gets the delegate's
   * result rather than this forwarding channel; n below does the same.
   */
  @Override
  public ManagedChannel m() {
    return delegate.m();
  }

  @Override
  public ManagedChannel n() {
    return delegate.n();
  }

  @Override
  public String toString() {
    // Prints the class name with the delegate's own toString under the key delegate.
    return MoreObjects.toStringHelper(this).add("delegate", delegate).toString();
  }

}
