/*
 * Converts charging schedules between the server API response, the BAPI entity, the cache entity
 * and the public model, and builds the fixed-width BAPI text for a cached schedule. Both
 * toPrivorioSchedule overloads turn UTC start and stop strings into local ones. They then pick
 * each local weekday flag from the UTC day before, the same day or the day after, depending on the
 * local start time. toChargerScheduleEntity applies the opposite shift and converts times back to
 * UTC. Its entity output is what toBapiFormat serialises, so the usual path runs model → cache
 * entity → BAPI string, and API or BAPI → model.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.SchedulesResponse;
import com.privorio.sdk.internal.api.response.entity.ScheduleApiEntity;
import com.privorio.sdk.internal.api.response.entity.ScheduleDaysEntity;
import com.privorio.sdk.internal.bapi.response.entity.ScheduleBapiEntity;
import com.privorio.sdk.internal.cache.data.entity.ChargerScheduleDaysEntity;
import com.privorio.sdk.internal.cache.data.entity.ChargerScheduleEntity;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.wallboxutils.extensions.StringExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Singleton mapper between schedule shapes from the API, the local-protocol entity, the cache
 * entity and the public PrivorioSchedule model, shifting weekdays between UTC and local time.
 */
public final class ScheduleMapper {
    /**
     * Single shared instance, and the only one, since the constructor is private; the list methods
     * call back into it for each element.
     */
    public static final ScheduleMapper INSTANCE = new ScheduleMapper();

    private ScheduleMapper() {}

    /**
     * Maps every schedule in the response in order, so the result has the same size as the
     * response's schedule list.
     */
    public final List<PrivorioSchedule> toPrivorioSchedules(SchedulesResponse response) {
        // A null response yields Kotlin's shared empty list rather than a new ArrayList, so
        // callers should not try to add to the result.
        if (response == null) {
            return CollectionsKt.emptyList();
        }
        Iterable<ScheduleApiEntity> schedules = response.getSchedules();
        // The list starts at the collection's size when the source is a Collection, and at a
        // capacity of 10 otherwise.
        ArrayList<PrivorioSchedule> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(schedules, 10));
        for (ScheduleApiEntity entity : schedules) {
            list.add(INSTANCE.toPrivorioSchedule(entity));
        }
        return list;
    }

    /**
     * The start and stop strings passed to the model are local times, while the day flags are read
     * from the UTC days object.
     */
    public final PrivorioSchedule toPrivorioSchedule(ScheduleApiEntity schedule) {
        ScheduleDaysEntity utcDays = schedule.getUtcDays();
        String start = StringExtensionsKt.utcTimeStringToLocalTimeString(schedule.getUtcStart());
        String stop = StringExtensionsKt.utcTimeStringToLocalTimeString(schedule.getUtcStop());
        // Both checks run on the already converted local start. When neither holds, each local day
        // takes the same UTC day, so local Monday reads UTC Monday.
        boolean previousDay = StringExtensionsKt.belongsToPreviousDayUtc(start);
        boolean nextDay = StringExtensionsKt.belongsToNextDayUtc(start);
        // Local weekdays are shifted by one when the local start time falls on another UTC day
        return new PrivorioSchedule(schedule.getId(), start, stop,
                previousDay ? utcDays.getUtcSunday()
                : nextDay ? utcDays.getUtcTuesday() : utcDays.getUtcMonday(),
                previousDay ? utcDays.getUtcMonday()
                : nextDay ? utcDays.getUtcWednesday() : utcDays.getUtcTuesday(),
                previousDay ? utcDays.getUtcTuesday()
                : nextDay ? utcDays.getUtcThursday() : utcDays.getUtcWednesday(),
                previousDay ? utcDays.getUtcWednesday()
                : nextDay ? utcDays.getUtcFriday() : utcDays.getUtcThursday(),
                previousDay ? utcDays.getUtcThursday()
                : nextDay ? utcDays.getUtcSaturday() : utcDays.getUtcFriday(),
                previousDay ? utcDays.getUtcFriday()
                : nextDay ? utcDays.getUtcSunday() : utcDays.getUtcSaturday(),
                previousDay ? utcDays.getUtcSaturday()
                : nextDay ? utcDays.getUtcMonday() : utcDays.getUtcSunday(),
                schedule.getMaxChargingCurrent(), schedule.getMaxChargingTime());
    }

    /**
     * Same day shift as the API overload, but each flag is read from the BAPI days value through
     * ScheduleDayConverter instead of from named getters.
     */
    public final PrivorioSchedule toPrivorioSchedule(ScheduleBapiEntity schedule) {
        String start = StringExtensionsKt.utcTimeStringToLocalTimeString(schedule.getUtcStart());
        String stop = StringExtensionsKt.utcTimeStringToLocalTimeString(schedule.getUtcStop());
        boolean previousDay = StringExtensionsKt.belongsToPreviousDayUtc(start);
        boolean nextDay = StringExtensionsKt.belongsToNextDayUtc(start);
        int scheduleId = schedule.getScheduleId();
        Integer maxChargingCurrent = schedule.getMaxChargingCurrent();
        String maxEnergyText = schedule.getMaxEnergyConsumption();
        // Text that is not a valid integer, such as an empty or decimal string, becomes null the
        // same way a missing value does. The parsed value takes the slot that the API overload
        // fills with getMaxChargingTime.
        Integer maxEnergyConsumption = maxEnergyText != null ? StringsKt.toIntOrNull(maxEnergyText) : null;
        // Each call below asks the converter whether one UTC day is set. For example, when
        // previousDay holds, the local Monday flag comes from UTC Sunday.
        ScheduleDayConverter converter = ScheduleDayConverter.INSTANCE;
        boolean mondays = converter.isDayEnabled(schedule.getUtcDays(),
                previousDay ? ScheduleDayConverter.Days.SUNDAY
                : nextDay ? ScheduleDayConverter.Days.TUESDAY : ScheduleDayConverter.Days.MONDAY);
        boolean tuesdays = converter.isDayEnabled(schedule.getUtcDays(),
                previousDay ? ScheduleDayConverter.Days.MONDAY
                : nextDay ? ScheduleDayConverter.Days.WEDNESDAY : ScheduleDayConverter.Days.TUESDAY);
        boolean wednesdays = converter.isDayEnabled(schedule.getUtcDays(),
                previousDay ? ScheduleDayConverter.Days.TUESDAY
                : nextDay ? ScheduleDayConverter.Days.THURSDAY : ScheduleDayConverter.Days.WEDNESDAY);
        boolean thursdays = converter.isDayEnabled(schedule.getUtcDays(),
                previousDay ? ScheduleDayConverter.Days.WEDNESDAY
                : nextDay ? ScheduleDayConverter.Days.FRIDAY : ScheduleDayConverter.Days.THURSDAY);
        boolean fridays = converter.isDayEnabled(schedule.getUtcDays(),
                previousDay ? ScheduleDayConverter.Days.THURSDAY
                : nextDay ? ScheduleDayConverter.Days.SATURDAY : ScheduleDayConverter.Days.FRIDAY);
        boolean saturdays = converter.isDayEnabled(schedule.getUtcDays(),
                previousDay ? ScheduleDayConverter.Days.FRIDAY
                : nextDay ? ScheduleDayConverter.Days.SUNDAY : ScheduleDayConverter.Days.SATURDAY);
        boolean sundays = converter.isDayEnabled(schedule.getUtcDays(),
                previousDay ? ScheduleDayConverter.Days.SATURDAY
                : nextDay ? ScheduleDayConverter.Days.MONDAY : ScheduleDayConverter.Days.SUNDAY);
        return new PrivorioSchedule(scheduleId, start, stop, mondays, tuesdays, wednesdays, thursdays, fridays,
                saturdays, sundays, maxChargingCurrent, maxEnergyConsumption);
    }

    /**
     * Inverse of the local-to-UTC day shift: when the local start is on the previous UTC day, UTC
     * Monday takes the local Tuesday flag; on the next UTC day, it takes the local Sunday flag.
     * This must stay the mirror of toPrivorioSchedule so a round trip keeps the same days.
     */
    public final ChargerScheduleEntity toChargerScheduleEntity(PrivorioSchedule schedule, long chargerId) {
        // Both flags come from the local start time, which matches the check the
        // toPrivorioSchedule overloads make after converting UTC to local. When both are false,
        // every UTC day keeps its own local flag.
        boolean previousDayUtc = StringExtensionsKt.belongsToPreviousDayUtc(schedule.getLocalStartTime());
        boolean nextDayUtc = StringExtensionsKt.belongsToNextDayUtc(schedule.getLocalStartTime());
        ChargerScheduleDaysEntity utcDays = new ChargerScheduleDaysEntity(
                previousDayUtc ? schedule.getLocalTuesdays()
                : nextDayUtc ? schedule.getLocalSundays()
                : schedule.getLocalMondays(),
                previousDayUtc ? schedule.getLocalWednesdays()
                : nextDayUtc ? schedule.getLocalMondays()
                : schedule.getLocalTuesdays(),
                previousDayUtc ? schedule.getLocalThursdays()
                : nextDayUtc ? schedule.getLocalTuesdays()
                : schedule.getLocalWednesdays(),
                previousDayUtc ? schedule.getLocalFridays()
                : nextDayUtc ? schedule.getLocalWednesdays()
                : schedule.getLocalThursdays(),
                previousDayUtc ? schedule.getLocalSaturdays()
                : nextDayUtc ? schedule.getLocalThursdays()
                : schedule.getLocalFridays(),
                previousDayUtc ? schedule.getLocalSundays()
                : nextDayUtc ? schedule.getLocalFridays()
                : schedule.getLocalSaturdays(),
                previousDayUtc ? schedule.getLocalMondays()
                : nextDayUtc ? schedule.getLocalSaturdays()
                : schedule.getLocalSundays());
        // A missing current or energy limit is stored as 0. toBapiFormat reads 0 in both fields as
        // "no limits" and then omits both limit fields.
        Integer maxChargingCurrent = schedule.getMaxChargingCurrent$privorio_android_sdk_externalPublicGlobalProdRelease();
        Integer maxEnergyConsumption = schedule.getMaxEnergyConsumption$privorio_android_sdk_externalPublicGlobalProdRelease();
        // Start and end times go back to UTC strings, the Integer limits widen to long, and the
        // enabled flag is stored as 1 or 0.
        return new ChargerScheduleEntity(schedule.getId(), chargerId,
                StringExtensionsKt.localTimeStringToUtcTimeString(schedule.getLocalStartTime()),
                StringExtensionsKt.localTimeStringToUtcTimeString(schedule.getLocalEndTime()),
                utcDays,
                maxChargingCurrent != null ? maxChargingCurrent.intValue() : 0L,
                maxEnergyConsumption != null ? maxEnergyConsumption.intValue() : 0L,
                (long) (schedule.isEnabled$privorio_android_sdk_externalPublicGlobalProdRelease() ? 1 : 0));
    }

    /**
     * Every schedule gets the same charger id, and the output order matches the input order.
     */
    public final List<ChargerScheduleEntity> toChargerScheduleEntities(List<PrivorioSchedule> schedules,
            long chargerId) {
        Iterable<PrivorioSchedule> iterable = schedules;
        ArrayList<ChargerScheduleEntity> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PrivorioSchedule schedule : iterable) {
            list.add(INSTANCE.toChargerScheduleEntity(schedule, chargerId));
        }
        return list;
    }

    /**
     * The result is position, UTC start, UTC end and a three-digit day mask. Optionally it ends
     * with a two-digit current and a three-digit energy value, all joined with no separators.
     */
    public final String toBapiFormat(ChargerScheduleEntity schedule) {
        Locale locale = Locale.ROOT;

        // Weekdays as a bit mask, Sunday being the lowest bit
        int days = ((schedule.getUtcDays().getUtcSunday() ? 1 : 0)
                + (schedule.getUtcDays().getUtcMonday() ? 2 : 0)
                + (schedule.getUtcDays().getUtcTuesday() ? 4 : 0)
                + (schedule.getUtcDays().getUtcWednesday() ? 8 : 0)
                + (schedule.getUtcDays().getUtcThursday() ? 16 : 0)
                + (schedule.getUtcDays().getUtcFriday() ? 32 : 0))
                + (schedule.getUtcDays().getUtcSaturday() ? 64 : 0);
        // Locale.ROOT keeps the digits ASCII. Monday, Wednesday and Friday give 2 + 8 + 32 = 42,
        // which becomes "042", and a full week gives 127.
        String stringFormat = String.format(locale, "%03d", days);
        // The limit fields are left off only when both are 0. If just one of them is non-zero,
        // both are still written, and the zero one is padded, such as "00" or "000".
        if (schedule.getMaxCurrent() == 0L && schedule.getMaxEnergy() == 0L) {
            return schedule.getPosition() + schedule.getUtcStartTime()
                    + schedule.getUtcEndTime() + stringFormat;
        } else {
            // Padding sets only a minimum width, so a current of 16 gives "16" and an energy of 5
            // gives "005". A value with more digits than the width grows the string past its fixed
            // layout.
            String chargingPower = String.format(locale, "%02d", Long.valueOf(schedule.getMaxCurrent()));
            String energyPower = String.format(locale, "%03d", Long.valueOf(schedule.getMaxEnergy()));

            return schedule.getPosition() + schedule.getUtcStartTime()
                    + schedule.getUtcEndTime() + stringFormat + chargingPower + energyPower;
        }
    }
}
