/*
 * Holds the views of one row in the locations list, found once when the holder is created rather
 * than on each bind.
 */
package com.talrilio.weather360.ui.locations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrilio.weatherwiz.R;

import rx.Subscription;

/**
 * View holder for {@link RecyclerView} and related views of locations list item
 */
public class LocationHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the binder in this package can assign them.
     */
    @BindView(R.id.constraintLayout)
    View mainContainer;
    @BindView(R.id.feels_like_label)
    View feelsLikeLabel;
    @BindView(R.id.locations_item_precipitation_label)
    View timeLabel;
    @BindView(R.id.locations_item_header)
    View header;
    @BindView(R.id.locations_item_name)
    TextView name;
    @BindView(R.id.locations_item_current_temp)
    TextView temp;
    @BindView(R.id.locations_item_condition)
    ImageView condition;
    @BindView(R.id.locations_item_feels_like)
    TextView feelsLike;
    @BindView(R.id.locations_item_local_time)
    TextView localTime;
    @BindView(R.id.locations_progress_bar)
    ProgressBar progressBar;

    /**
     * Not bound from the layout, so the binder's unbind leaves it unchanged; it holds an Rx
     * subscription tied to this row.
     */
    Subscription iconSubscription;

    public LocationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
