package unnamed;

/**
 * A {@link RemoteCall} which forwards its calls to a delegate {@link RemoteCall}.
 */
public abstract class d43<ReqT, RespT> extends PartialForwardingCall<ReqT, RespT> {
  /**
   * Subclasses supply the delegate. sendMessage and start forward here; other calls are left to
   * PartialForwardingCall.
   */
  @Override
  public abstract RemoteCall<ReqT, RespT> delegate();

  @Override
  public void sendMessage(ReqT message) {
    delegate().sendMessage(message);
  }

  @Override
  public void start(RemoteCall.Listener<RespT> responseListener, cy5 headers) {
    delegate().start(responseListener, headers);
  }
}
