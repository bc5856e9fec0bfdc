// Local stand-in of the mobile ad service, not the real SDK: events of a shown full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Called once the shown ad has closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
