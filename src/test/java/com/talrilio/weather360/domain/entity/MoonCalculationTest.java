/*
 * Checks MoonCalculation.moonPhase against known new and full moon dates, including dates on
 * either side of a leap day. Months use Calendar's zero-based constants, because phaseOn passes
 * them straight to GregorianCalendar.
 */
package com.talrilio.weather360.domain.entity;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

public class MoonCalculationTest {

    private static MoonPhaseEnum phaseOn(int year, int month, int day) {
        // GregorianCalendar(year, month, day) is set to midnight in the default time zone.
        return new MoonCalculation().moonPhase(new GregorianCalendar(year, month, day));
    }

    @Test
    public void knownNewAndFullMoonsGiveTheirPhases() {
        assertEquals(MoonPhaseEnum.New, phaseOn(2024, Calendar.JANUARY, 11));
        assertEquals(MoonPhaseEnum.Full, phaseOn(2024, Calendar.JANUARY, 25));
        assertEquals(MoonPhaseEnum.Full, phaseOn(2024, Calendar.APRIL, 23));
    }

    @Test
    public void septemberDatesGiveTheirPhases() {
        assertEquals(MoonPhaseEnum.Full, phaseOn(2025, Calendar.SEPTEMBER, 7));
        assertEquals(MoonPhaseEnum.New, phaseOn(2025, Calendar.SEPTEMBER, 21));
    }

    @Test
    public void leapDayShiftsOnlyDatesFromMarchOn() {
        // One date falls before the extra February day and one after it, so both sides of the leap
        // day are checked.
        assertEquals(MoonPhaseEnum.Full, phaseOn(2024, Calendar.FEBRUARY, 24));
        assertEquals(MoonPhaseEnum.New, phaseOn(2024, Calendar.MARCH, 10));
    }
}
