/*
 * Base for asynchronous gRPC client stubs. Both newStub forms build the stub through the factory,
 * with ClientCalls.STUB_TYPE_OPTION set to ASYNC; the two-argument form starts from
 * CallOptions.DEFAULT.
 */
package unnamed;

public abstract class e1<S extends e1<S>> extends AbstractStub<S> {
   public e1(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
   }

   public static <T extends AbstractStub<T>> T newStub(AbstractStub.StubFactory<T> factory, Channel channel) {
      return newStub(factory, channel, io.grpc.CallOptions.DEFAULT);
   }

   public static <T extends AbstractStub<T>> T newStub(AbstractStub.StubFactory<T> factory, Channel channel, io.grpc.CallOptions callOptions) {
      return factory.newStub(channel, callOptions.withOption(ClientCalls.STUB_TYPE_OPTION, ClientCalls.StubType.ASYNC));
   }
}
