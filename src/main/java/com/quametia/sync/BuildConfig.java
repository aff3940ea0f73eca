package com.quametia.sync;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.quametia.sync.switch";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "switch";

  public static final int VERSION_CODE = 71;

  public static final String VERSION_NAME = "2.0.26_switch";

  public static final String SYNC_SERVER_CERT_ALIAS = "server";

  public static final String SYNC_SERVER_CERT_PASSWORD = "YOUR_CERT_PASSWORD";
}
