package com.ixvotix.apps.ui.daldaLio;

/**
 * Implemented by the object generatedComponent() returns; DaldaLioActivityBase.inject() casts
 * to it.
 */
public interface DaldaLioActivityInjector {
    void injectDaldaLioActivity(DaldaLioActivity activity);
}
