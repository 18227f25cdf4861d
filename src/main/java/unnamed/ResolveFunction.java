/*
 * Captures five arguments so that a call to Owner.resolve can be made later, through the Kotlin
 * Function0 interface.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResolveFunction implements Function0 {

    public final ResolveSettings settings;
    public final Owner owner;
    public final ResolveContext context;
    public final Named scope;
    public final TypeParameter argument;

    public ResolveFunction(Owner owner, TypeParameter argumentExpression, ResolveContext context, Named scope, ResolveSettings settings) {
        this.owner = owner;
        this.argument = argumentExpression;
        this.context = context;
        this.scope = scope;
        this.settings = settings;
    }

    @Override
    public Object invoke() {
        // Nothing is cached, so each invoke resolves again with the same stored arguments.
        return Owner.resolve(owner, argument, context, scope, settings);
    }
}
