/*
 * Sets the activity injector field of a MyApplication instance from a provider, following Dagger's
 * MembersInjector contract. The provider is stored at construction or through create. Each
 * injectMembers call fetches a value from it and hands that value to the static setter, which
 * writes the field directly.
 */
package com.lannorel.musicsync;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> mActivityDispatchingAndroidInjectorProvider;

  public MyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mActivityDispatchingAndroidInjectorProvider) {
    this.mActivityDispatchingAndroidInjectorProvider = mActivityDispatchingAndroidInjectorProvider;
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Provider.get runs on every call, so whether instances share one injector depends on how the
    // provider is bound.
    injectMActivityDispatchingAndroidInjector(instance, mActivityDispatchingAndroidInjectorProvider.get());
  }

  public static MembersInjector<MyApplication> create(
      Provider<DispatchingAndroidInjector<Object>> mActivityDispatchingAndroidInjectorProvider) {
    return new MyApplication_MembersInjector(mActivityDispatchingAndroidInjectorProvider);
  }

  public static void injectMActivityDispatchingAndroidInjector(MyApplication instance,
      DispatchingAndroidInjector<Object> mActivityDispatchingAndroidInjector) {
    instance.mActivityDispatchingAndroidInjector = mActivityDispatchingAndroidInjector;
  }
}
