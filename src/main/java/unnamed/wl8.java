/*
 * Pairs a method description with the handler for its calls as an immutable generic value. The
 * static a builds one pair, and b returns the description.
 */
package unnamed;

public final class wl8<ReqT, RespT> {

    public final MethodSpec<ReqT, RespT> a;
    public final CallHandler<ReqT, RespT> b;

    public wl8( MethodSpec<ReqT, RespT> methodDescriptor, CallHandler<ReqT, RespT> handler) {
        this.a = methodDescriptor;
        this.b = handler;
    }

    public static <ReqT, RespT> wl8<ReqT, RespT> a(MethodSpec<ReqT, RespT> methodDescriptor, CallHandler<ReqT, RespT> handler) {
        return new wl8<>(methodDescriptor, handler);
    }

    public MethodSpec<ReqT, RespT> b() {
        return this.a;
    }
}
