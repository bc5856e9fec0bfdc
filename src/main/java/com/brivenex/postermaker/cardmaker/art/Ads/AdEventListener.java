package com.brivenex.postermaker.cardmaker.art.Ads;

/**
 * Result of an ad load. Declared in Java so callers may take the error as String or String?.
 */
public interface AdEventListener {
    void onAdLoaded(Object object);

    void onLoadError(String errorCode);

    void onAdClosed();
}
