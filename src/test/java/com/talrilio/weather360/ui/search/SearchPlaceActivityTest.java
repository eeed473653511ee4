/*
 * Checks that SearchPlaceActivity suggests places as text is typed and returns the picked one. A
 * four-character query yields no results and a five-character one yields a single Paris
 * suggestion. Clicking that suggestion sets RESULT_OK with placeId and name extras.
 */
package com.talrilio.weather360.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.talrilio.weather360.TestApp;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchPlaceActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
    }

    @Test
    public void suggestsPlacesAsTheUserTypesAndReturnsThePickedOne() throws Exception {
        SearchPlaceActivity activity = Robolectric.buildActivity(SearchPlaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPlaceActivity.class)).setup().get();
        SearchView search = activity.findViewById(R.id.action_search);
        RecyclerView results = activity.findViewById(R.id.result_list);

        // Fewer than the needed characters search nothing.
        search.setQuery("Pari", false);
        TestApp.settle(300);
        assertEquals(0, results.getAdapter().getItemCount());

        search.setQuery("Paris", false);
        // "Paris" must produce exactly one row, within 5 s.
        TestApp.waitUntil(() -> results.getChildCount() == 1, 5000);
        TextView name = results.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("Paris", name.getText().toString());

        results.getChildAt(0).performClick();
        // Clicking the row sets the result with no further step. Its extra keys are the ones the
        // locations screen reads back.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("paris", result.getStringExtra("placeId"));
        assertEquals("Paris", result.getStringExtra("name"));
    }
}
