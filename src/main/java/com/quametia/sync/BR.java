/*
 * Holds integer ids that data-binding layouts use for their bound variables.
 */
package com.quametia.sync;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int callback = 2;

  public static final int holder = 3;

  public static final int vm = 4;
}
