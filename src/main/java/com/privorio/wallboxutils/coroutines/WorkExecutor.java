package com.privorio.wallboxutils.coroutines;

import kotlin.jvm.functions.Function1;

import unnamed.Function0;
import unnamed.Function2;
import unnamed.Unit;
import unnamed.WorkJob;

/**
 * Runs blocks on worker or main threads and hands results back; stopJobs cancels the jobs it
 * started.
 */
public interface WorkExecutor {

    <T> WorkJob performOnIO(Function0<? extends T> block, Function1<? super T, Unit> onResult);

    WorkJob performOnMain(Function0<Unit> block);

    <A, B> WorkJob performAsync(Function0<? extends A> blockA, Function0<? extends B> blockB, Function2<? super A, ? super B, Unit> onResult);

    void stopJobs();

}
