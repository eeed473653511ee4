// Stand-in for Play services' AutocompletePredictionBuffer.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public final class AutocompletePredictionBuffer extends AbstractDataBuffer<AutocompletePrediction> {

    public AutocompletePredictionBuffer(List<AutocompletePrediction> predictions, Status status) {
        super(predictions, status);
    }
}
