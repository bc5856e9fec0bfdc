// Local stand-in of the mobile ad service, not the real SDK: a loaded native ad's assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Its assets are fixed at construction; unlike the real SDK's abstract NativeAd, it is built
 * directly and lacks media content, star rating and destroy().
 */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Image icon;

    public NativeAd(String headline, String body, String callToAction, String advertiser,
            Drawable iconDrawable) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.icon = new Image(iconDrawable);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
