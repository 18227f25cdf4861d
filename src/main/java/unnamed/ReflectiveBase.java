/*
 * Abstract base that passes its constructor arguments unchanged to MemberReference and adds the
 * ReflectedMember interface.
 */
package unnamed;

public abstract class ReflectiveBase extends MemberReference implements ReflectedMember {
    public ReflectiveBase() {
    }

    public ReflectiveBase(Object receiver) {
        super(receiver);
    }

    public ReflectiveBase(Object container, Class owner, String name, String signature, int k) {
        super(container, owner, name, signature, k);
    }
}
