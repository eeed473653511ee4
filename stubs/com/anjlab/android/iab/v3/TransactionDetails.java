// Stand-in for anjlab billing's TransactionDetails: the type of a purchase report; this stand-in never makes one.
package com.anjlab.android.iab.v3;

public final class TransactionDetails {

    private TransactionDetails() {
    }
}
