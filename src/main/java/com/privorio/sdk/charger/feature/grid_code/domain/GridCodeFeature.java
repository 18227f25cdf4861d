/*
 * Declares the caller-facing grid-code operations as callback methods that deliver PrivorioResult
 * values.
 */
package com.privorio.sdk.charger.feature.grid_code.domain;

import com.privorio.sdk.model.PrivorioGridCode;
import com.privorio.sdk.model.PrivorioGridCodeRegulation;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Public grid-code API; errors are public PrivorioError values, and no charger id is passed.
 */
public interface GridCodeFeature {
    /**
     * Success carries only Unit, so availability is told by whether the result is a success or a
     * failure.
     */
    void isGridCodeFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
    void getGridCode(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioGridCode>, Unit> callback);

    void getGridCodeRegulations(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<? extends PrivorioGridCodeRegulation>>, Unit> callback);

    /**
     * Where the data source's setGridCode reports a Boolean, success here carries only Unit.
     */
    void setGridCode(PrivorioGridCode gridCode, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);
}
