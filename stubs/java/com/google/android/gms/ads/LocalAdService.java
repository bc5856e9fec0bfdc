// Local stand-in of the mobile ad service, not the real SDK: the shared work behind the stand-in
// loads. A load succeeds with a plain placeholder ad while the device reports a connected network
// and fails with a network error while it does not; every result arrives on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class LocalAdService {
    public static final String HEADLINE = "Test Ad";
    public static final String BODY = "A placeholder ad from the local ad service.";
    public static final String CALL_TO_ACTION = "Open";
    public static final String ADVERTISER = "Local ad service";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LocalAdService() {
    }

    /** True while the device reports an active, connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Runs the callback on the main looper, as the service delivers its results. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The error the service gives a load made without a network. */
    public static LoadAdError networkError() {
        return new LoadAdError(2, "Network error: no connected network");
    }

    /** Checks the network now and posts either success (with the placeholder) or the error. */
    public static <T> void load(Context context, final T ad, final AdLoadCallback<T> callback) {
        final boolean online = isOnline(context);
        post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(networkError());
                }
            }
        });
    }

    /** Placeholder image: a plain 64x64 grey square. */
    public static Drawable placeholderImage() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF9E9E9E);
        drawable.setSize(64, 64);
        return drawable;
    }

    public static NativeAd placeholderNativeAd() {
        return new NativeAd(HEADLINE, BODY, CALL_TO_ACTION, ADVERTISER, placeholderImage());
    }
}
