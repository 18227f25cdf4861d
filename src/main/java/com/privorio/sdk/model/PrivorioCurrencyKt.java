/*
 * Builds display strings for a PrivorioCurrency. formatted joins the code and the name, and
 * getSymbol falls back to the code when no usable symbol is stored. Both are static functions that
 * take the currency as their first argument.
 */
package com.privorio.sdk.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PrivorioCurrencyKt {

    public static final String formatted(PrivorioCurrency $this$formatted) {
        Intrinsics.checkNotNullParameter($this$formatted, "$this$formatted");
        // A null or empty code gives the name alone, which may itself be null or empty.
        if (($this$formatted.getCode() == null) || ($this$formatted.getCode().length() == 0)) {
            return $this$formatted.getName();
        } else {
            if (($this$formatted.getName() == null) || ($this$formatted.getName().length() == 0)) {
                return $this$formatted.getCode();
            }
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // When both parts are present, code "EUR" and name "Euro" give "EUR - Euro".
            String format = String.format("%s - %s", Arrays.copyOf(new Object[]{$this$formatted.getCode(), $this$formatted.getName()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        }
    }

    public static final String getSymbol(PrivorioCurrency $this$getSymbol) {
        Intrinsics.checkNotNullParameter($this$getSymbol, "$this$getSymbol");
        // A null symbol, or the literal text "NULL", returns the code instead.
        return (($this$getSymbol.getSymbol() == null) || Intrinsics.areEqual("NULL", $this$getSymbol.getSymbol())) ? $this$getSymbol.getCode() : $this$getSymbol.getSymbol();
    }
}
