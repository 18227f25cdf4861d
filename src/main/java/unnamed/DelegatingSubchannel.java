/*
 * Subclasses supply delegate() and override only the methods whose behaviour should differ. Each
 * method shown here passes its argument through and returns the delegate's result unchanged.
 */
package unnamed;

import java.util.List;

/**
 * Forwards every call to the channel returned by {@link #delegate()}.
 */
public abstract class DelegatingSubchannel extends io.grpc.i.h {

    @Override
    public void f() {
        delegate().f();
    }

    @Override
    public void g() {
        delegate().g();
    }

    @Override
    public List<io.grpc.d> b() {
        return delegate().b();
    }

    @Override
    public Logger5 d() {
        return delegate().d();
    }

    @Override
    public Object e() {
        return delegate().e();
    }

    @Override
    public void h(io.grpc.i.j listener) {
        delegate().h(listener);
    }

    /**
     * Called afresh on every forwarded call; nothing here caches the returned object.
     */
    public abstract io.grpc.i.h delegate();
}
