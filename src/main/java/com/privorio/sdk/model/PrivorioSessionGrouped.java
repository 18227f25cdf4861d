/*
 * Holds the fixed totals of one group of charging sessions, keyed by a date text whose shape tells
 * the grouping level. getDateInMillis classifies that text as a year, a month or a day, using a
 * year lookup and a count of dashes. It then pads the text to a full date and parses it.
 * getTotalEnergy and getGridEnergy derive the combined energy and the non-green energy from the
 * stored figures.
 */
package com.privorio.sdk.model;

import com.privorio.wallboxutils.date.PrivorioDateUtils;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringUtils;

/**
 * Charging sessions history grouped by year, month or day.
 */
public class PrivorioSessionGrouped {

    private final float chargedRangeInKm;
    private final String currencyIsoCode;
    private final String dateText;
    private final long durationInSeconds;
    private final float energy;
    private final float energyMid;
    private final String energyUnit;
    private final float greenEnergy;
    private final int sessionsCount;
    private final float totalCost;

    // Holder for the annotations of chargedRangeInKm.
    public static void getChargedRangeInKm$annotations() {
    }

    /**
     * A day date is any text with exactly two dashes, such as "2023-05-17"; no other character is
     * checked.
     */
    private final boolean isDayDate() {
        boolean isDash;
        CharSequence text = getDateText();
        boolean result = false;
        int count = 0;
        int index = 0;
        while (true) {
            if (index >= text.length()) {
                break;
            }
            char it = text.charAt(index);
            if (it == '-') {
                isDash = true;
            } else {
                isDash = false;
            }
            if (isDash) {
                count++;
            }
            index++;
        }
        if (count == 2) {
            result = true;
        }
        return result;
    }

    /**
     * A month date has exactly one dash, such as "2023-05"; as in isDayDate, only the dash count
     * decides.
     */
    private final boolean isMonthDate() {
        boolean isDash;
        CharSequence text = getDateText();
        boolean result = false;
        int count = 0;
        int index = 0;
        while (true) {
            if (index >= text.length()) {
                break;
            }
            char it = text.charAt(index);
            if (it == '-') {
                isDash = true;
            } else {
                isDash = false;
            }
            if (isDash) {
                count++;
            }
            index++;
        }
        if (count == 1) {
            result = true;
        }
        return result;
    }

    private final boolean isYearDate() {
        // Delegates entirely to StringUtils.findYear; any non-null match counts as a year.
        return StringUtils.findYear(getDateText()) != null;
    }

    /**
     * The three String arguments are rejected when null; the numeric values are stored as given,
     * with no range checks.
     */
    public PrivorioSessionGrouped(String dateText, int sessionsCount, long durationInSeconds, float energy, float energyMid, String energyUnit, float chargedRangeInKm, float totalCost, String currencyIsoCode, float greenEnergy) {
        Intrinsics.checkNotNullParameter(dateText, "dateText");
        Intrinsics.checkNotNullParameter(energyUnit, "energyUnit");
        Intrinsics.checkNotNullParameter(currencyIsoCode, "currencyIsoCode");
        this.dateText = dateText;
        this.sessionsCount = sessionsCount;
        this.durationInSeconds = durationInSeconds;
        this.energy = energy;
        this.energyMid = energyMid;
        this.energyUnit = energyUnit;
        this.chargedRangeInKm = chargedRangeInKm;
        this.totalCost = totalCost;
        this.currencyIsoCode = currencyIsoCode;
        this.greenEnergy = greenEnergy;
    }

    public float getChargedRangeInKm() {
        return this.chargedRangeInKm;
    }

    public String getCurrencyIsoCode() {
        return this.currencyIsoCode;
    }

    /**
     * Checks year, then month, then day, and uses the first match, padding the missing parts with
     * 01. For example, a month text "2023-05" that findYear does not match becomes "2023-05-01".
     * Text that matches none of the three returns 0 without being parsed.
     */
    public long getDateInMillis() {
        String dateToFormat = "";
        if (isYearDate()) {
            dateToFormat = getDateText() + "-01-01";
        } else if (isMonthDate()) {
            dateToFormat = getDateText() + "-01";
        } else if (isDayDate()) {
            dateToFormat = getDateText();
        }
        if (dateToFormat.length() > 0) {
            return PrivorioDateUtils.Companion.parseDateToMillis(dateToFormat, false);
        }
        return 0;
    }

    public String getDateText() {
        return this.dateText;
    }

    public long getDurationInSeconds() {
        return this.durationInSeconds;
    }

    public float getEnergy() {
        return this.energy;
    }

    public float getEnergyMid() {
        return this.energyMid;
    }

    public String getEnergyUnit() {
        return this.energyUnit;
    }

    public float getGreenEnergy() {
        return this.greenEnergy;
    }

    /**
     * Grid energy is the total minus the green share: energy 10, energyMid 2 and greenEnergy 3
     * give 12 - 3 = 9.
     */
    public final float getGridEnergy() {
        return getTotalEnergy() - getGreenEnergy();
    }

    public int getSessionsCount() {
        return this.sessionsCount;
    }

    public float getTotalCost() {
        return this.totalCost;
    }

    /**
     * Adds the regular energy and the MID energy; energyUnit is not consulted.
     */
    public final float getTotalEnergy() {
        return getEnergy() + getEnergyMid();
    }
}
