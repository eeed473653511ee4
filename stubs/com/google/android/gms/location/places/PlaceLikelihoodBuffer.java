// Stand-in for Play services' PlaceLikelihoodBuffer (getCount b(), get b(int)).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public final class PlaceLikelihoodBuffer extends AbstractDataBuffer<PlaceLikelihood> {

    public PlaceLikelihoodBuffer(List<PlaceLikelihood> likelihoods, Status status) {
        super(likelihoods, status);
    }
}
