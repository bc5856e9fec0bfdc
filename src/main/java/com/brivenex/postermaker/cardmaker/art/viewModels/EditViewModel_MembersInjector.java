/*
 * Sets the serviceApi and serviceApi1 fields of an EditViewModel from two Dagger providers. The
 * providers are stored once, and each injectMembers call draws one value from each. The static
 * setters let generated components assign a field without building an injector.
 */
package com.brivenex.postermaker.cardmaker.art.viewModels;

import com.brivenex.postermaker.cardmaker.art.api.ServiceApi;
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditViewModel_MembersInjector implements MembersInjector<EditViewModel> {
  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<ServiceApi1> serviceApi1Provider;

  public EditViewModel_MembersInjector(
      Provider<ServiceApi> serviceApiProvider, Provider<ServiceApi1> serviceApi1Provider) {
    this.serviceApiProvider = serviceApiProvider;
    this.serviceApi1Provider = serviceApi1Provider;
  }

  public static MembersInjector<EditViewModel> create(
      Provider<ServiceApi> serviceApiProvider, Provider<ServiceApi1> serviceApi1Provider) {
    return new EditViewModel_MembersInjector(serviceApiProvider, serviceApi1Provider);
  }

  /**
   * Assigns serviceApi first, then serviceApi1; a failing provider stops injection, leaving the
   * second field untouched.
   */
  @Override
  public void injectMembers(EditViewModel instance) {
    injectServiceApi(instance, serviceApiProvider.get());
    injectServiceApi1(instance, serviceApi1Provider.get());
  }

  public static void injectServiceApi(EditViewModel instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectServiceApi1(EditViewModel instance, ServiceApi1 serviceApi1) {
    instance.serviceApi1 = serviceApi1;
  }
}
