/*
 * Produces ConnectionRepository objects through its no-argument constructor. create hands out one
 * shared factory held in a lazily loaded nested class, and get builds a new repository on each
 * call.
 */
package com.quametia.sync.ui.wireless.ui.connection;

import dagger.internal.Factory;

public final class ConnectionRepository_Factory implements Factory<ConnectionRepository> {
  @Override
  public ConnectionRepository get() {
    return newInstance();
  }

  public static ConnectionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionRepository newInstance() {
    return new ConnectionRepository();
  }

  private static final class InstanceHolder {
    private static final ConnectionRepository_Factory INSTANCE = new ConnectionRepository_Factory();
  }
}
