/*
 * Shows the onboarding fragment in a layout without an action bar.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.R;
import app.activity.BaseActivity;
import com.ixvotix.apps.fragment.AppOnboardFragment;

public class OnboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String onBoardType = getIntent().getStringExtra("type");
        // Skipped on recreation because the fragment manager restores the fragment.
        if( savedInstanceState == null ){
            // Register AppOnboardFragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, AppOnboardFragment.newInstance())
                    .commit();
        }
        setContentView(R.layout.activity_no_action_bar);

    }

}
