/*
 * Wraps RestApi.createApiServices1$app_release as a Factory of Retrofit. create returns one shared
 * instance, and every get call runs the RestApi method again. A null result fails with
 * NullPointerException, and caching is left to the wrapping provider.
 */
package com.brivenex.postermaker.cardmaker.art.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestApi_CreateApiServices1$app_releaseFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return createApiServices1$app_release();
  }

  public static RestApi_CreateApiServices1$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit createApiServices1$app_release() {
    return Preconditions.checkNotNullFromProvides(RestApi.createApiServices1$app_release());
  }

  // Class loading of this holder builds the instance lazily, once, on the first create call.
  private static final class InstanceHolder {
    private static final RestApi_CreateApiServices1$app_releaseFactory INSTANCE = new RestApi_CreateApiServices1$app_releaseFactory();
  }
}
