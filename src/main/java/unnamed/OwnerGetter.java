package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose invoke returns OwnerSource.getOwner for the owner captured at construction.
 */
public class OwnerGetter implements Function0 {
    public final OwnerSource owner;

    public OwnerGetter(OwnerSource owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return OwnerSource.getOwner(owner);
    }
}
