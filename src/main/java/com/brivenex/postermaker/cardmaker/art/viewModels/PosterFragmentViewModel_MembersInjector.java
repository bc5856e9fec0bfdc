/*
 * Injects the single serviceApi1 field of a PosterFragmentViewModel. The stored provider is
 * queried on each injectMembers call, and the static setter assigns the field directly.
 */
package com.brivenex.postermaker.cardmaker.art.viewModels;

import com.brivenex.postermaker.cardmaker.art.api.ServiceApi1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterFragmentViewModel_MembersInjector
    implements MembersInjector<PosterFragmentViewModel> {
  private final Provider<ServiceApi1> serviceApi1Provider;

  public PosterFragmentViewModel_MembersInjector(Provider<ServiceApi1> serviceApi1Provider) {
    this.serviceApi1Provider = serviceApi1Provider;
  }

  public static MembersInjector<PosterFragmentViewModel> create(
      Provider<ServiceApi1> serviceApi1Provider) {
    return new PosterFragmentViewModel_MembersInjector(serviceApi1Provider);
  }

  /**
   * Each call asks the provider again, so injecting twice can replace an earlier client.
   */
  @Override
  public void injectMembers(PosterFragmentViewModel instance) {
    injectServiceApi1(instance, serviceApi1Provider.get());
  }

  public static void injectServiceApi1(
      PosterFragmentViewModel instance, ServiceApi1 serviceApi1) {
    instance.serviceApi1 = serviceApi1;
  }
}
