/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each delivered value
 * straight to that function.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;
    
    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }
    
    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
    
    @Override
    public final boolean equals(Object other) {
        // Equal when the other side also exposes a function delegate and the delegates are equal,
        // so separate wrappers around one shared function compare equal.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the delegate, so equal wrappers hash alike.
        return getFunctionDelegate().hashCode();
    }
}
