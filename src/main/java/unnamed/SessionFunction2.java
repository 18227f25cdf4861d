/*
 * An ObjectFunction that forwards its argument, cast to ResolverKey, to SessionResolver.resolve
 * together with the four values captured at construction.
 */
package unnamed;

public class SessionFunction2 implements ObjectFunction {
    public final ClassDescriptor classDescriptor;
    public final SessionResolver resolver;
    public final DelegateTarget delegateTarget;
    public final ResolveContext context;

    public SessionFunction2(ClassDescriptor classDescriptor, SessionResolver resolver, DelegateTarget delegateTarget, ResolveContext context) {
        this.classDescriptor = classDescriptor;
        this.resolver = resolver;
        this.delegateTarget = delegateTarget;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of another type fails the cast with ClassCastException before resolve runs.
        return SessionResolver.resolve(this.classDescriptor, this.resolver, this.delegateTarget, this.context, (ResolverKey) obj);
    }
}
