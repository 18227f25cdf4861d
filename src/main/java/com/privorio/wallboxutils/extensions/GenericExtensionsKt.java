/*
 * Supplies two small functional helpers: one applies a function to a value, and one runs a block
 * when a value is null.
 */
package com.privorio.wallboxutils.extensions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GenericExtensionsKt {
    public static final <Input, Output> Output map(Input input, Function1<? super Input, ? extends Output> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        return action.invoke(input);
    }

    public static final <T> void orElse(T t, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // A non-null value skips the block entirely; there is no other branch.
        if (t == null) {
            block.invoke();
            Unit unit = Unit.INSTANCE;
        }
    }
}
