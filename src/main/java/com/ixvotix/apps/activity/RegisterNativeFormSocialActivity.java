package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.RegisterNativeFormSocialFragment;
import app.activity.BaseActivity;

/**
 * Hosts the older registration form filled from a social log-in (RegisterNativeFormSocialFragment) for the log-in of the "type" extra.
 */
public class RegisterNativeFormSocialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, RegisterNativeFormSocialFragment.newInstance(getIntent().getStringExtra("type")))
                    .commit();
        }
    }
}
