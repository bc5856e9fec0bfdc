/*
 * Builds a ServiceApi by passing a Retrofit from the injected provider to
 * RestApi.providePostApi$app_release, and rejects a null result with NullPointerException. Unlike
 * the parameterless factories, create makes a new factory on each call.
 */
package com.brivenex.postermaker.cardmaker.art.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestApi_ProvidePostApi$app_releaseFactory implements Factory<ServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestApi_ProvidePostApi$app_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceApi get() {
    // A Retrofit is pulled on every get, so with a caching provider the same Retrofit backs every
    // ServiceApi made here.
    return providePostApi$app_release(retrofitProvider.get());
  }

  public static RestApi_ProvidePostApi$app_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RestApi_ProvidePostApi$app_releaseFactory(retrofitProvider);
  }

  public static ServiceApi providePostApi$app_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestApi.providePostApi$app_release(retrofit));
  }
}
