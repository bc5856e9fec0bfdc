/*
 * Fills the androidInjector field of an ApplicationUtils instance with an AndroidInjector taken
 * from a provider. create wraps the provider, injectMembers asks it for a value, and the static
 * injectAndroidInjector writes that value straight into the field.
 */
package com.brivenex.postermaker.cardmaker.art.Utils;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationUtils_MembersInjector implements MembersInjector<ApplicationUtils> {
  private final Provider<AndroidInjector<Object>> androidInjectorProvider;

  public ApplicationUtils_MembersInjector(Provider<AndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ApplicationUtils> create(
      Provider<AndroidInjector<Object>> androidInjectorProvider) {
    return new ApplicationUtils_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ApplicationUtils instance) {
    // get() runs on every injection, so whether instances share one injector depends on the
    // provider passed in.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(ApplicationUtils instance,
      AndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
