/*
 * Contract for running blocks as coroutine Jobs: performOnIO passes one block's result to
 * onResult, and performAsync combines the results of two blocks into one callback.
 */
package com.privorio.wallboxutils.coroutines;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public interface WorkExecutor {

    <T> Job performOnIO(Function0<? extends T> block, Function1<? super T, Unit> onResult);

    Job performOnMain(Function0<Unit> block);

    <A, B> Job performAsync(Function0<? extends A> blockA, Function0<? extends B> blockB, Function2<? super A, ? super B, Unit> onResult);

    void stopJobs();

}
