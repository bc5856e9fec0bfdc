/*
 * Wraps RestApi.createApiServices$app_release as a Factory of Retrofit. create returns one shared
 * instance, and every get call runs the RestApi method again. A null result fails with
 * NullPointerException, and caching is left to the provider wrapper around it.
 */
package com.brivenex.postermaker.cardmaker.art.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestApi_CreateApiServices$app_releaseFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return createApiServices$app_release();
  }

  public static RestApi_CreateApiServices$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit createApiServices$app_release() {
    return Preconditions.checkNotNullFromProvides(RestApi.createApiServices$app_release());
  }

  // The holder class delays building the single instance until create first touches it.
  private static final class InstanceHolder {
    private static final RestApi_CreateApiServices$app_releaseFactory INSTANCE = new RestApi_CreateApiServices$app_releaseFactory();
  }
}
