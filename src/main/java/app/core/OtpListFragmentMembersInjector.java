/*
 * Sets the view model factory on the OTP list fragment for the dependency injector.
 */
package app.core;

import nav.gov.hu.icon2fa.auth.ui.screens.otp.OTPListFragment;

public final class OtpListFragmentMembersInjector {
  public static void injectMembers(OTPListFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
