/*
 * Supplies ContactMigrationTask objects by delegating to
 * ApplicationModule.provideContactMigrationTask with a Context drawn from the provider at each
 * get().
 */
package com.quametia.sync.module;

import android.content.Context;

import com.quametia.sync.account.migration.ContactMigrationTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContactMigrationTaskFactory implements Factory<ContactMigrationTask> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideContactMigrationTaskFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactMigrationTask get() {
    // No caching here: each call resolves the Context and invokes the module method again, so
    // whether two calls share a task depends on what the module method returns.
    return provideContactMigrationTask(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideContactMigrationTaskFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideContactMigrationTaskFactory(module, contextProvider);
  }

  public static ContactMigrationTask provideContactMigrationTask(ApplicationModule instance,
      Context context) {
    // Dagger's null check: a null result from the module method raises NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContactMigrationTask(context));
  }
}
