/*
 * Dagger members injector for BaseActivity: it keeps a provider of DataProviderImp, and
 * injectMembers takes one instance from the provider and stores it in the activity's
 * dataProviderImp field. create builds an injector from the provider.
 */
package com.quametia.sync.base;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's injected field; the injectors of its subclasses call injectDataProviderImp
 * for the inherited field.
 */
public final class BaseActivity_MembersInjector<Binding extends androidx.databinding.ViewDataBinding> implements MembersInjector<BaseActivity<Binding>> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public BaseActivity_MembersInjector(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  public static <Binding extends androidx.databinding.ViewDataBinding> MembersInjector<BaseActivity<Binding>> create(
      Provider<DataProviderImp> dataProviderImpProvider) {
    return new BaseActivity_MembersInjector<Binding>(dataProviderImpProvider);
  }

  @Override
  public void injectMembers(BaseActivity<Binding> instance) {
    // Calls get once per injection; whether each call returns the same DataProviderImp depends on
    // the provider's binding scope.
    injectDataProviderImp(instance, dataProviderImpProvider.get());
  }

  public static <Binding extends androidx.databinding.ViewDataBinding> void injectDataProviderImp(
      BaseActivity<Binding> instance, DataProviderImp dataProviderImp) {
    instance.dataProviderImp = dataProviderImp;
  }
}
