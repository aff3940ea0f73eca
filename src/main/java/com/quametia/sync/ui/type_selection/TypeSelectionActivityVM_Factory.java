/*
 * Builds TypeSelectionActivityVM for Dagger from a DataProviderImp. The Provider is stored at
 * construction. get() pulls a value from it and passes it to newInstance(), the static path that
 * calls the constructor. create() returns a new factory each time it is called.
 */
package com.quametia.sync.ui.type_selection;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypeSelectionActivityVM_Factory implements Factory<TypeSelectionActivityVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public TypeSelectionActivityVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public TypeSelectionActivityVM get() {
    // A new view model is constructed on every get(); the DataProviderImp comes from the
    // provider's current binding.
    return newInstance(dataProviderImpProvider.get());
  }

  public static TypeSelectionActivityVM_Factory create(
      Provider<DataProviderImp> dataProviderImpProvider) {
    return new TypeSelectionActivityVM_Factory(dataProviderImpProvider);
  }

  public static TypeSelectionActivityVM newInstance(DataProviderImp dataProviderImp) {
    return new TypeSelectionActivityVM(dataProviderImp);
  }
}
