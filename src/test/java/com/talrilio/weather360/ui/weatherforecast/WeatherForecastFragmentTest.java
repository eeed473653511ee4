/*
 * Tests the forecast page using helpers from MainActivityTest, which launch the main screen, reach
 * the forecast fragment, wait for a city and fetch the answer the local forecast server gives for
 * a provider. Before each test the servers start and the intro is skipped. After each test every
 * name in PROVIDERS is set back to not failing, because some tests make the server refuse
 * providers. The cases compare the page and its details list with the IBM answer, fall back to the
 * forecastio answer when ibm fails, refresh with an out-of-range selection, and refresh when every
 * provider refuses.
 */
package com.talrilio.weather360.ui.weatherforecast;

import static com.talrilio.weather360.TestApp.PARIS;
import static com.talrilio.weather360.TestApp.saveCity;
import static com.talrilio.weather360.ui.main.MainActivityTest.forecastPage;
import static com.talrilio.weather360.ui.main.MainActivityTest.launch;
import static com.talrilio.weather360.ui.main.MainActivityTest.number;
import static com.talrilio.weather360.ui.main.MainActivityTest.serverAnswer;
import static com.talrilio.weather360.ui.main.MainActivityTest.waitForCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrilio.forecastapi.WeatherService;
import com.talrilio.forecastapi.models.WeatherResponse;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weatherwiz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import localserver.ForecastServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherForecastFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        TestApp.skipIntro();
    }

    /**
     * The provider names passed to ForecastServer.setFailing; tearDown resets each of them so that
     * a failure set in one test cannot reach the next.
     */
    private static final String[] PROVIDERS = {"forecastio", "wwonline", "yrno", "ibm"};

    @After
    public void tearDown() {
        for (String provider : PROVIDERS) {
            ForecastServer.setFailing(null, provider, false);
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theForecastPageShowsTheSavedCitysWeather() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the device's zone, west of Paris
        saveCity(PARIS);
        WeatherForecastFragment fragment = forecastPage(launch());
        waitForCity(fragment, PARIS);
        View page = fragment.getView();
        WeatherResponse answer = serverAnswer(PARIS, WeatherService.Provider.IBM);

        String minMax = text(page, R.id.homepage_min_max_temp);
        // assertTrue's first argument is its message, so a failed check prints the whole min/max
        // line.
        assertTrue(minMax, minMax.contains(answer.getCurrentCondition().getFeelsLike() + "°"));
        assertTrue(minMax, minMax.contains(answer.getDaily().get(0).getTempMax() + "°"));
        assertTrue(minMax, minMax.contains(answer.getDaily().get(0).getTempMin() + "°"));
        assertEquals(answer.getCurrentCondition().getWeatherDescription(), text(page, R.id.homepage_txt_weather_state));
        assertTrue(text(page, R.id.homepage_txt_last_update).startsWith("Updated "));
        // The time must equal formatOffsetTime applied to the answer's zone offset, so it follows
        // the city's clock and not the UTC device zone.
        assertEquals(TimeUtils.formatOffsetTime(answer.getTimeZone().getTimeZonOffset(), false),
                text(page, R.id.home_page_time));

        // The details sheet: one row per coming day, then the sun and moon.
        RecyclerView details = page.findViewById(R.id.details_layout);
        // Measuring and laying out at 1000 by 100000 pixels makes the RecyclerView bind enough
        // rows that every day row and the sun row become children.
        details.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        details.layout(0, 0, 1000, 100000);
        List<Integer> shownMax = new ArrayList<>();
        List<Integer> sentMax = new ArrayList<>();
        List<String> shownDates = new ArrayList<>();
        // A one-element array, so the lambda passed to waitUntil can read a value assigned inside
        // the loop.
        TextView[] sunrise = new TextView[1];
        List<Integer> chartSize = new ArrayList<>();
        for (int i = 0; i < details.getChildCount(); i++) {
            View row = details.getChildAt(i);
            if (row.findViewById(R.id.daily_forecast_max_temp) != null) {
                shownMax.add(number(row.findViewById(R.id.daily_forecast_max_temp)));
                shownDates.add(text(row, R.id.daily_forecast_date));
            }
            if (row.findViewById(R.id.sunrise_time) != null) {
                sunrise[0] = row.findViewById(R.id.sunrise_time);
            }
            // The chart is matched by the row's own id, and its measured sizes are recorded with
            // their state bits.
            if (row.getId() == R.id.hourly_chart) {
                chartSize.add(row.getMeasuredWidthAndState());
                chartSize.add(row.getMeasuredHeightAndState());
            }
        }
        // the hourly chart is measured in pixels with no state bits, not as the raw measure specs
        assertEquals(2, chartSize.size());
        // A raw makeMeasureSpec(1000, EXACTLY) carries its mode bit and equals 1073742824, and any
        // state bit also pushes the value far above 100000, so the upper bound rules both out.
        assertTrue(chartSize.toString(), chartSize.get(0) >= 1000 && chartSize.get(0) < 100000);
        // The height must be 200 dp converted to pixels, for example 400 at a density of 2.0.
        assertEquals(Math.round(200 * page.getResources().getDisplayMetrics().density), (int) chartSize.get(1));
        // Day 0 is skipped because the rows start at the next day, so the maxima from index 1 on
        // must match the shown ones in order.
        for (int d = 1; d < answer.getDaily().size(); d++) {
            sentMax.add((int) answer.getDaily().get(d).getTempMax());
        }
        assertEquals(sentMax, shownMax);
        // The first row is the city's tomorrow, dated in the city's zone.
        ZoneOffset cityZone = ZoneOffset.ofTotalSeconds(answer.getTimeZone().getTimeZonOffset() * 60);
        assertEquals(DateTimeFormatter.ofPattern("MM/dd EEEE", Locale.US).format(LocalDate.now(cityZone).plusDays(1)),
                shownDates.get(0));
        // The sunrise text may fill in later, so the test only waits for it to be non-empty.
        TestApp.waitUntil(() -> sunrise[0].getText().length() > 0, 10000);
    }

    @Test
    public void refreshShowsTheFallbackProvidersAnswerWhenTheFirstFails() throws Exception {
        // A place where the two providers' temperatures differ now.
        City city = PARIS;
        // Starting from Paris, each pass builds a city at latitude 48 with the longitude raised by
        // 1, beginning with place-2.0 at 2.0. This stops at the first place where the ibm and
        // forecastio answers give different current temperatures, so that the fallback check can
        // tell the two providers apart.
        for (float lon = 2f; serverAnswer(city, WeatherService.Provider.IBM).getCurrentCondition().getTemp()
                .equals(serverAnswer(city, WeatherService.Provider.FORECASTIO).getCurrentCondition().getTemp()); lon += 1f) {
            city = City.create("place-" + lon, "Place " + lon, "", 48f, lon, false, 0);
        }
        saveCity(city);
        WeatherForecastFragment fragment = forecastPage(launch());
        waitForCity(fragment, city);

        // Only ibm is made to fail, so the refresh has to take forecastio's answer.
        ForecastServer.setFailing(null, "ibm", true);
        fragment.getView().findViewById(R.id.refresh).performClick();

        int fallback = serverAnswer(city, WeatherService.Provider.FORECASTIO).getCurrentCondition().getTemp();
        TextView temp = fragment.getView().findViewById(R.id.homepage_txt_temp);
        TestApp.waitUntil(() -> number(temp) == fallback, 10000);
        // After the fallback load, the refresh control is shown again.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void aRefreshWithTheSelectionPastTheListDoesNothing() throws Exception {
        saveCity(PARIS);
        WeatherForecastFragment fragment = forecastPage(launch());
        waitForCity(fragment, PARIS);

        // The refresh below must then leave the control visible instead of hiding it for a load.
        fragment.presenter.setSelectedIndex(3); // one city only: the index is past the list
        View refresh = fragment.getView().findViewById(R.id.refresh);
        refresh.performClick();
        TestApp.settle(200);
        // Still VISIBLE after 200 ms shows that no load started; a started load hides the control,
        // as the last test checks.
        assertEquals(View.VISIBLE, refresh.getVisibility());
    }

    @Test
    public void aRefreshThatEveryServerRefusesEndsLoadingAndKeepsTheSavedWeather() throws Exception {
        saveCity(PARIS);
        WeatherForecastFragment fragment = forecastPage(launch());
        waitForCity(fragment, PARIS);
        TextView temp = fragment.getView().findViewById(R.id.homepage_txt_temp);
        String before = temp.getText().toString();

        for (String provider : PROVIDERS) {
            ForecastServer.setFailing(null, provider, true);
        }
        View refresh = fragment.getView().findViewById(R.id.refresh);
        refresh.performClick();
        // The control is hidden as soon as the load begins.
        assertEquals(View.GONE, refresh.getVisibility());

        TestApp.waitUntil(() -> refresh.getVisibility() == View.VISIBLE, 10000);
        // Once every provider has failed, the loading view is gone and the temperature text is the
        // same as the one captured before the refresh.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.loading).getVisibility());
        assertEquals(before, temp.getText().toString());
    }
}
