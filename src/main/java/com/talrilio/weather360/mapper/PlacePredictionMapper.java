/*
 * Converts place predictions into search rows whose names show the part matching the user's query
 * in bold. call maps each prediction through highlightMatch. An empty input yields a single
 * default SearchResult instead of an empty list.
 */
package com.talrilio.weather360.mapper;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.talrilio.weather360.domain.entity.PlacePrediction;
import com.talrilio.weather360.ui.search.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PlacePredictionMapper extends Mapper<List<PlacePrediction>, List<SearchResult>> {

    private SpannableStringBuilder highlightMatch(String str, String textToHighlight) {
        SpannableStringBuilder s = new SpannableStringBuilder(str);
        StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);
        StyleSpan normal = new StyleSpan(android.graphics.Typeface.NORMAL);
        // The whole name first gets a normal-weight span, and the match is then overlaid with
        // bold.
        s.setSpan(normal, 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Only the name is lower-cased; the query is used as given. Name "Paris" with query "par"
        // bolds positions 0 to 3, while query "Par" finds nothing and no bold is applied.
        int index = str.toLowerCase().indexOf(textToHighlight);
        if (index >= 0) {
            s.setSpan(b, index, index + textToHighlight.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return s;
    }

    @Override
    public List<SearchResult> call(List<PlacePrediction> predictions) {
        List<SearchResult> predictionsView = new ArrayList<>();
        if (predictions.size() == 0) {
            // Because of this placeholder row, callers always receive at least one element.
            predictionsView.add(new SearchResult());
        } else {
            for (PlacePrediction prediction : predictions) {
                predictionsView.add(new SearchResult(
                        highlightMatch(prediction.name(),
                                prediction.query()),
                        prediction.topLevelName(),
                        prediction.id()));
            }
        }
        return predictionsView;
    }
}
