package com.privorio.sdk.model;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.Test;

public class SessionGroupingTest {

    private static long startOf(int year, int month, int day) {
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static PrivorioSessionGrouped group(String dateText) {
        return new PrivorioSessionGrouped(dateText, 2, 3600L, 10f, 2f, "kWh", 50f, 3.5f, "EUR", 5f);
    }

    @Test
    public void yearMonthAndDayGroupsStartOnTheirFirstDayAndOtherTextHasNoDate() {
        assertEquals(startOf(2023, 1, 1), group("2023").getDateInMillis());
        assertEquals(startOf(2023, 5, 1), group("2023-05").getDateInMillis());
        assertEquals(startOf(2023, 5, 14), group("2023-05-14").getDateInMillis());
        assertEquals(0L, group("last week").getDateInMillis());
        assertEquals(12f, group("2023").getTotalEnergy(), 0f);
        assertEquals(7f, group("2023").getGridEnergy(), 0f);
    }
}
