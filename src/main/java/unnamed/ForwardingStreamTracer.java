/*
 * Lets a subclass wrap another tracer by supplying only delegate(); each callback override passes
 * its arguments straight through unchanged. delegate() is called again on every callback rather
 * than cached, so a subclass may return a different tracer between calls.
 */
package unnamed;

import com.google.common.base.MoreObjects;

/**
 * Stream tracer that hands every callback on to the tracer returned by {@link #delegate()}.
 */
public abstract class ForwardingStreamTracer extends io.grpc.c {
    /**
     * Called once per forwarded callback and once by toString; it must return a non-null tracer
     * each time, or the forwarding call throws NullPointerException.
     */
    public abstract io.grpc.c delegate();

    @Override
    public void a(int i) {
        this.delegate().a(i);
    }

    @Override
    public void b(int n, long p1, long p2) {
        this.delegate().b(n, p1, p2);
    }

    @Override
    public void c(long l2) {
        this.delegate().c(l2);
    }

    @Override
    public void d(long l2) {
        this.delegate().d(l2);
    }

    @Override
    public void e(int i) {
        this.delegate().e(i);
    }

    @Override
    public void f(int n, long n2, long n3) {
        this.delegate().f(n, n2, n3);
    }

    @Override
    public void g(long l2) {
        this.delegate().g(l2);
    }

    @Override
    public void h(long l2) {
        this.delegate().h(l2);
    }

    @Override
    public void j() {
        this.delegate().j();
    }

    @Override
    public void k() {
        this.delegate().k();
    }

    @Override
    public void l(cy5 metadata) {
        this.delegate().l(metadata);
    }

    @Override
    public void m() {
        this.delegate().m();
    }

    @Override
    public void n(io.grpc.a attributes, cy5 metadata) {
        this.delegate().n(attributes, metadata);
    }

    @Override
    public String toString() {
        // Guava's helper prints the class's simple name followed by the delegate's own toString.
        return MoreObjects.toStringHelper(this).add("delegate", this.delegate()).toString();
    }
}
