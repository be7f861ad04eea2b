package com.ixvotix.apps.activity;

/**
 * inject() in HiltDeepLinkActivity casts generatedComponent() to this type. A component that does
 * not implement it fails there.
 */
public interface DeepLinkActivityComponent {
  void injectDeepLinkActivity(DeepLinkActivity activity);
}
