/*
 * Checks that AstronomyUseCase shifts sunrise and sunset so that, printed in the device's zone,
 * they read as the city's own clock. With the device set to Europe/Berlin, a city east of UTC and
 * one west of it must each show sunrise between 4 and 8 and sunset between 16 and 21. The moon
 * phase must also match MoonCalculation's phase for today. The default zone is captured when the
 * test class is constructed and restored after each test.
 */
package com.talrilio.weather360.domain.repository.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.MoonCalculation;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AstronomyUseCaseTest {

    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    private static Astronomy astronomyOf(City city) {
        // Both schedulers are immediate, so the use case runs on the calling thread and first()
        // returns at once.
        return new AstronomyUseCase(Schedulers::immediate, Schedulers::immediate)
                .executeWithTransform(city).toBlocking().first();
    }

    /** The shifted times read as the city's wall clock when printed in the device's zone. */
    private static int hourOf(long shiftedMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(shiftedMillis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void sunriseAndSunsetAreGivenInTheCitysLocalTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // Tehran, UTC+3:30; Quito, UTC-5 on the equator (the negative offset takes the other branch)
        for (City city : new City[]{
                City.create("teh", "Tehran", "Tehran", 35.69f, 51.39f, false, 210),
                City.create("uio", "Quito", "Pichincha", -0.18f, -78.47f, false, -300)}) {
            Astronomy astronomy = astronomyOf(city);
            int sunrise = hourOf(astronomy.sunrise());
            int sunset = hourOf(astronomy.sunset());
            // The test runs on today's date, so the hour windows are wide enough to allow for the
            // season.
            assertTrue(city.name() + " sunrise at " + sunrise, sunrise >= 4 && sunrise < 8);
            assertTrue(city.name() + " sunset at " + sunset, sunset >= 16 && sunset < 21);
            assertEquals(new MoonCalculation().moonPhase(Calendar.getInstance()), astronomy.moonPhase());
        }
    }
}
