/*
 * Builds a ServiceApi1 by passing a Retrofit from the injected provider to
 * RestApi.providePostApi1$app_release, and rejects a null result with NullPointerException. create
 * returns a new factory each time, bound to the given provider.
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
public final class RestApi_ProvidePostApi1$app_releaseFactory implements Factory<ServiceApi1> {
  private final Provider<Retrofit> retrofitProvider;

  public RestApi_ProvidePostApi1$app_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceApi1 get() {
    // Each call asks the provider for a Retrofit first. With a SingleCheck provider, repeated
    // calls reuse one Retrofit but may build separate ServiceApi1 objects.
    return providePostApi1$app_release(retrofitProvider.get());
  }

  public static RestApi_ProvidePostApi1$app_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RestApi_ProvidePostApi1$app_releaseFactory(retrofitProvider);
  }

  public static ServiceApi1 providePostApi1$app_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestApi.providePostApi1$app_release(retrofit));
  }
}
