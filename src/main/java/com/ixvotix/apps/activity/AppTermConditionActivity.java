package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.FeatureAllFragment;
import com.ixvotix.apps.helper.URLComponents;

import app.activity.BaseActivity;
import app.api.ApiOrigin;

/**
 * Shows the terms and conditions page (URLComponents.NOVEL_TERM_CONDITION_PAYMENT_URL) in the older
 * web page fragment.
 */
public class AppTermConditionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FeatureAllFragment.newInstance(
                            ApiOrigin.withApiOrigin(URLComponents.NOVEL_TERM_CONDITION_PAYMENT_URL)))
                    .commit();
        }
    }
}
