/*
 * Fills the two API-client fields of a DataListViewModel from Dagger providers. The constructor or
 * create keeps the providers, and injectMembers asks each one for an instance and hands it to the
 * matching static setter. Each setter writes the field directly, so both fields must be reachable
 * from this package.
 */
package com.brivenex.postermaker.cardmaker.art.viewModels;

import com.brivenex.postermaker.cardmaker.art.api.ServiceApi;
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataListViewModel_MembersInjector
    implements MembersInjector<DataListViewModel> {
  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<ServiceApi1> serviceApi1Provider;

  public DataListViewModel_MembersInjector(Provider<ServiceApi> serviceApiProvider,
      Provider<ServiceApi1> serviceApi1Provider) {
    this.serviceApiProvider = serviceApiProvider;
    this.serviceApi1Provider = serviceApi1Provider;
  }

  public static MembersInjector<DataListViewModel> create(
      Provider<ServiceApi> serviceApiProvider, Provider<ServiceApi1> serviceApi1Provider) {
    return new DataListViewModel_MembersInjector(serviceApiProvider, serviceApi1Provider);
  }

  /**
   * Calls get() on both providers on every injection, so whether view models share a client
   * depends only on how the providers are scoped.
   */
  @Override
  public void injectMembers(DataListViewModel instance) {
    injectServiceApi(instance, serviceApiProvider.get());
    injectServiceApi1(instance, serviceApi1Provider.get());
  }

  public static void injectServiceApi(DataListViewModel instance, ServiceApi serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectServiceApi1(DataListViewModel instance, ServiceApi1 serviceApi1) {
    instance.serviceApi1 = serviceApi1;
  }
}
