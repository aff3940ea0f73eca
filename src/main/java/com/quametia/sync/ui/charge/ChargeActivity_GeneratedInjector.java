/*
 * Declares the member-injection entry point for a ChargeActivity.
 */
package com.quametia.sync.ui.charge;

public interface ChargeActivity_GeneratedInjector {
  void injectChargeActivity(ChargeActivity chargeActivity);
}
