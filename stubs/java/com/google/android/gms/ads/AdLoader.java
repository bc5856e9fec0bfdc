// Local stand-in of the mobile ad service, not the real SDK: loads one native ad, a plain
// placeholder while the network is connected, a network error otherwise.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Builds from the context and listeners only; unlike the real SDK, a load here makes no ad request
 * and succeeds or fails on device connectivity alone.
 */
public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean online = LocalAdService.isOnline(context);
        LocalAdService.post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded(LocalAdService.placeholderNativeAd());
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(LocalAdService.networkError());
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The ad unit ID is dropped here, while the real builder keeps it for the request.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
