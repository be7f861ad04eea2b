/*
 * Hosts the email-confirmation screen by inflating its layout and adding the confirmation fragment
 * to the content container. It then makes the toolbar the action bar, with the confirm-email title
 * and a back icon.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ixvotix.apps.R;
import app.activity.BaseActivity;
import com.ixvotix.apps.fragment.RegisterConfirmEmailFragment;

public class RegisterConfirmEmailActivity extends BaseActivity {
    public Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_confirm_email);

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .add(R.id.contentContainer,
                            RegisterConfirmEmailFragment.newInstance())
                    .commit();
        }
        initInstance();
    }

    private void initInstance() {
        mToolbar = (Toolbar) findViewById(R.id.toolBar);
        mToolbar.setTitle(R.string.text_title_toolbar_confirm_email);
        mToolbar.setNavigationIcon(R.drawable.icon_actionbar_back);
        setSupportActionBar(mToolbar);
    }
}
