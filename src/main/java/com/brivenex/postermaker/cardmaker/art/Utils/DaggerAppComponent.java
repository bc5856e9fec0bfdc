/*
 * Builds the object graph that hands web service clients to the view models. At construction it
 * sets up two Retrofit providers, each feeding its own service provider: ServiceApi comes from the
 * first and ServiceApi1 from the second. The inject methods copy those services into view model
 * fields. PosterFragmentViewModel gets only ServiceApi1, while DataListViewModel and EditViewModel
 * get both. Each provider is wrapped by SingleCheck, which caches its first value, so view models
 * injected through one component share the same two service objects.
 */
package com.brivenex.postermaker.cardmaker.art.Utils;

import com.brivenex.postermaker.cardmaker.art.api.RestApi;
import com.brivenex.postermaker.cardmaker.art.api.RestApi_CreateApiServices$app_releaseFactory;
import com.brivenex.postermaker.cardmaker.art.api.RestApi_CreateApiServices1$app_releaseFactory;
import com.brivenex.postermaker.cardmaker.art.api.RestApi_ProvidePostApi$app_releaseFactory;
import com.brivenex.postermaker.cardmaker.art.api.RestApi_ProvidePostApi1$app_releaseFactory;
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi;
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi1;
import com.brivenex.postermaker.cardmaker.art.ui.HomePage;
import com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel;
import com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel_MembersInjector;
import com.brivenex.postermaker.cardmaker.art.viewModels.EditViewModel;
import com.brivenex.postermaker.cardmaker.art.viewModels.EditViewModel_MembersInjector;
import com.brivenex.postermaker.cardmaker.art.viewModels.PosterFragmentViewModel;
import com.brivenex.postermaker.cardmaker.art.viewModels.PosterFragmentViewModel_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider<Retrofit> createApiServices$app_releaseProvider;

  private Provider<ServiceApi> providePostApi$app_releaseProvider;

  private Provider<Retrofit> createApiServices1$app_releaseProvider;

  private Provider<ServiceApi1> providePostApi1$app_releaseProvider;

  private final DaggerAppComponent appComponent = this;

  private DaggerAppComponent() {

    // Only providers are set up here; no Retrofit or service object exists until the first inject
    // call asks for one.
    initialize();

  }

  private void initialize() {
    // Each service provider takes its Retrofit provider as an argument, so the Retrofit provider
    // on the line before must be assigned first, or a null provider would be captured.
    this.createApiServices1$app_releaseProvider = SingleCheck.provider(RestApi_CreateApiServices1$app_releaseFactory.create());
    // SingleCheck keeps the first ServiceApi1 it builds and returns that same object on later get
    // calls, so the Retrofit behind it is also fetched only once.
    this.providePostApi1$app_releaseProvider = SingleCheck.provider(RestApi_ProvidePostApi1$app_releaseFactory.create(createApiServices1$app_releaseProvider));
    this.createApiServices$app_releaseProvider = SingleCheck.provider(RestApi_CreateApiServices$app_releaseFactory.create());
    this.providePostApi$app_releaseProvider = SingleCheck.provider(RestApi_ProvidePostApi$app_releaseFactory.create(createApiServices$app_releaseProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build(). The builder takes no required modules, so it can be skipped.
  public static AppComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(HomePage homePage) {
  }

  @Override
  public void inject(PosterFragmentViewModel posterFragmentViewModel) {
    injectPosterFragmentViewModel(posterFragmentViewModel);
  }

  @Override
  public void inject(DataListViewModel dataListViewModel) {
    injectDataListViewModel(dataListViewModel);
  }

  @Override
  public void inject(EditViewModel editViewModel) {
    injectEditViewModel(editViewModel);
  }

  private PosterFragmentViewModel injectPosterFragmentViewModel(PosterFragmentViewModel instance) {
    PosterFragmentViewModel_MembersInjector.injectServiceApi1(instance, providePostApi1$app_releaseProvider.get());
    return instance;
  }

  private DataListViewModel injectDataListViewModel(DataListViewModel instance) {
    // Both services come from the cached providers, so the same objects are shared with
    // EditViewModel and PosterFragmentViewModel.
    DataListViewModel_MembersInjector.injectServiceApi(instance, providePostApi$app_releaseProvider.get());
    DataListViewModel_MembersInjector.injectServiceApi1(instance, providePostApi1$app_releaseProvider.get());
    return instance;
  }

  private EditViewModel injectEditViewModel(EditViewModel instance) {
    EditViewModel_MembersInjector.injectServiceApi(instance, providePostApi$app_releaseProvider.get());
    EditViewModel_MembersInjector.injectServiceApi1(instance, providePostApi1$app_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private Builder() {
    }

    public AppComponent build() {
      return new DaggerAppComponent();
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder restApi(RestApi restApi) {
      // Throws NullPointerException for a null argument but otherwise keeps nothing, since the
      // factories call RestApi's static methods directly.
      Preconditions.checkNotNull(restApi);
      return this;
    }
  }
}
