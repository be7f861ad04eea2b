package com.ixvotix.apps.activity;

/**
 * inject() in HiltUserLoginActivity casts generatedComponent() to this type. A component that does
 * not implement it fails there.
 */
public interface UserLoginActivityComponent {
  void injectUserLoginActivity(UserLoginActivity activity);
}
