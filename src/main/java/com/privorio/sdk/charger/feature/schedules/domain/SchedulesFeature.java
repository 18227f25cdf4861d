/*
 * Declares the public, callback-based operations on charger schedules: an availability check,
 * listing all schedules, and adding, updating or deleting one PrivorioSchedule. Each method
 * reports through onResult a PrivorioResult whose error side is a PrivorioError. Adding yields a
 * PrivorioSchedule; the other writes yield Unit.
 */
package com.privorio.sdk.charger.feature.schedules.domain;

import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SchedulesFeature {

    void isSchedulesFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);

    void getSchedules(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioSchedule>>, Unit> onResult);

    void addSchedule(PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends PrivorioError, PrivorioSchedule>, Unit> onResult);

    void updateSchedule(PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);

    void deleteSchedule(PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);

}
