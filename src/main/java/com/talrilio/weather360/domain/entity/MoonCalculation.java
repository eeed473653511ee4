package com.talrilio.weather360.domain.entity;

import java.util.Calendar;

/**
 * Estimates the moon phase for a calendar date from the day of the year and the Gregorian epact.
 */
public class MoonCalculation {

    // offsets in year to start of each month
    private static final int[] day_year = {-1, -1, 30, 58, 89, 119, 150, 180,
            211, 242, 272, 303, 333};

    // the moon phases
    private static final String[] moon_phase_name = {"New", "Waxing crescent",
            "First quarter", "Waxing gibbous", "Full", "Waning gibbous",
            "Third quarter", "Waning crescent"};

    // number of days in specified month
    int daysInMonth(int month /* 1 -12 */, int year) {
        // Any month other than 2, 4, 6, 9 and 11 falls through to 31, including invalid values
        // such as 0 or 13.
        int mm = 31;

        switch (month) {
            case (4):
            case (6):
            case (9):
            case (11):
                mm = 30;
                break;

            case (2):
                mm = isLeapYearP(year) ? 29 : 28;
                break;
            default:
                break;
        }

        return mm;

    }

    // Whether this is a leap year.
    public boolean isLeapYearP(int year) {
        // Every fourth year is a leap year, except centuries not divisible by 400. So 1900 is not
        // a leap year and 2000 is.
        return ((year %   4) == 0 &&
                ((year % 400) == 0 ||
                        (year % 100) != 0));
    }

    //  Determine the moon phase for this day from the day of year and the epact.
    public MoonPhaseEnum moonPhase(Calendar cal) {
        // Fields are read in the Calendar's own time zone.
        int year, month, day;
        year = cal.get(Calendar.YEAR);
        // day_year is indexed by month 1 - 12
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DATE);
        // Months are 1..12 here, and anything else falls back to index 0, which holds -1 like
        // January. Table entries are days before the month minus one, so the day of year is
        // 0-based: March 1 gives 1 + 58 = 59.
        if (month < 0 || month > 12)
            month = 0;

        // Calculate day of year
        int dayOfYear = day + day_year[month];
        // The leap day shifts only dates from March onward.
        if (month > 2 && isLeapYearP(year))
            ++dayOfYear;

        // Calculate the epact (age of the moon at the start of the year)
        int century = year / 100 + 1;
        // The golden number runs 1..19. For 2000: century 21, golden 6, epact 84 % 30 = 24, which
        // the check below bumps to 25.
        int golden = year % 19 + 1;
        int epact = (golden * 11 + 20 + (century * 8 + 5) / 25 - 5 - (century * 3 / 4 - 12)) % 30;
        // Java's % keeps the sign of the dividend, so a zero or negative remainder is lifted into
        // 1..30.
        if (epact <= 0)
            epact += 30;
        if ((epact == 25 && golden > 11) || epact == 24)
            ++epact;

        // phase equals: 0=new, 1=waxing crescent, 2=first quarter, 3=waxing gibbous,
        // 4=full, 5=waning gibbous, 6=third quarter, 7=waning crescent
        int phase = (((dayOfYear + epact) * 6 + 11) % 177 / 22) & 7;

        // The expression above yields 0..8 before masking. The & 7 turns 8 into 0 (New), so the
        // default branch only ever sees 7.
        MoonPhaseEnum phaseIs;
        switch (phase) {
            case 0:
                phaseIs = MoonPhaseEnum.New;
                break;
            case 1:
                phaseIs = MoonPhaseEnum.WaxingCrescent;
                break;
            case 2:
                phaseIs = MoonPhaseEnum.FirstQuarter;
                break;
            case 3:
                phaseIs = MoonPhaseEnum.WaxingGibbous;
                break;
            case 4:
                phaseIs = MoonPhaseEnum.Full;
                break;
            case 5:
                phaseIs = MoonPhaseEnum.WaningGibbous;
                break;
            case 6:
                phaseIs = MoonPhaseEnum.ThirdQuarter;
                break;
            default:
                phaseIs = MoonPhaseEnum.WaningCrescent;
                break;

        }

        return phaseIs;
    }


    /**
     * phase must be 0..7, numbered as in moonPhase. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    String phaseName(int phase /* 0 .. 7 */) {
        return moon_phase_name[phase];
    }


}
