// Local stand-in of the mobile ad service, not the real SDK: a banner view that shows a plain
// placeholder banner when its load succeeds (network connected) and reports an error otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a grey text banner; unlike the real SDK, it never fetches a creative.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request and the stored ad unit ID play no part here; only connectivity decides success.
     */
    public void loadAd(AdRequest request) {
        final boolean online = LocalAdService.isOnline(getContext());
        LocalAdService.post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    showPlaceholder();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(LocalAdService.networkError());
                }
            }
        });
    }

    private void showPlaceholder() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText(LocalAdService.HEADLINE);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        int height = adSize == null ? LayoutParams.WRAP_CONTENT : Math.round(adSize.getHeight() * density);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
