// Stand-in for the billing fork's store enum (d_2).
package com.anjlab.android.iab.v3;

public enum d_2 {
    GOOGLE_PLAY
}
