// Stand-in for Play services' PlaceAutocomplete (getPlace a(), getStatus b(), IntentBuilder a_3): the picker's intent and the result it returns as extras.
package com.google.android.gms.location.places.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.d_2;
import com.google.android.gms.maps.model.LatLng;

public final class a_2 {

    public static final String ACTION_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_TYPE_FILTER = "type_filter";
    public static final String EXTRA_PLACE_ID = "place_id";
    public static final String EXTRA_PLACE_NAME = "place_name";
    public static final String EXTRA_PLACE_ADDRESS = "place_address";
    public static final String EXTRA_PLACE_LAT = "place_lat";
    public static final String EXTRA_PLACE_LNG = "place_lng";
    public static final String EXTRA_STATUS = "status";

    private a_2() {
    }

    /** The place the picker returned in its result extras. */
    public static d_2 a(Context context, Intent data) {
        return new d_2(data.getStringExtra(EXTRA_PLACE_ID),
                data.getStringExtra(EXTRA_PLACE_NAME),
                data.getStringExtra(EXTRA_PLACE_ADDRESS),
                new LatLng(data.getDoubleExtra(EXTRA_PLACE_LAT, 0), data.getDoubleExtra(EXTRA_PLACE_LNG, 0)));
    }

    public static Status b(Context context, Intent data) {
        return new Status(data == null ? CommonStatusCodes.NETWORK_ERROR
                : data.getIntExtra(EXTRA_STATUS, CommonStatusCodes.NETWORK_ERROR));
    }

    public static final class a_3 {

        private final int mode;
        private AutocompleteFilter filter;

        public a_3(int mode) {
            this.mode = mode;
        }

        public a_3 a(AutocompleteFilter filter) {
            this.filter = filter;
            return this;
        }

        /** No picker screen ships with the app: without one that answers the intent, it is not available. */
        public Intent a(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(ACTION_AUTOCOMPLETE).putExtra(EXTRA_MODE, mode);
            if (filter != null) {
                intent.putExtra(EXTRA_TYPE_FILTER, filter.getTypeFilter());
            }
            // Throws not-available unless some installed activity answers this action. Play
            // services instead builds an intent for its own picker screen and throws only when
            // Play services is missing or needs repair.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                throw new GooglePlayServicesNotAvailableException(1);
            }
            return intent;
        }
    }
}
