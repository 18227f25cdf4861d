/*
 * Base for io.grpc.i wrappers. Each overridden call goes unchanged to the object that delegate()
 * returns, and delegate() is called anew on every call, so a subclass overrides only the calls it
 * wants to change. toString reports the delegate through Guava's MoreObjects helper.
 */
package unnamed;

import com.google.common.base.MoreObjects;

public abstract class ForwardingChannel extends io.grpc.i {
    public abstract io.grpc.i delegate();

    @Override
    public boolean b() {
        return delegate().b();
    }

    @Override
    public void c(w99 prompt) {
        delegate().c(prompt);
    }

    @Override
    public void d(io.grpc.i.g responseListener) {
        delegate().d(responseListener);
    }

    @Override
    public void e() {
        delegate().e();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
