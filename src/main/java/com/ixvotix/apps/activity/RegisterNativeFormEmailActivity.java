/*
 * Shows the email-only sign-up screen by adding the form fragment on first creation and listening
 * on the registration bus while started. When the bus reports the email form complete, it logs a
 * sign-up analytics event and replaces the form with the confirmation fragment, passing along the
 * event's first parameter. The toolbar's up arrow takes the same path as the back button.
 */
package com.ixvotix.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.UserRegisterBus;
import com.ixvotix.apps.fragment.RegisterConfirmEmailFragment;
import com.ixvotix.apps.fragment.RegisterNativeFormEmailFragment;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.squareup.otto.Subscribe;

/**
 * Activity to register a new account with email only
 */

public class RegisterNativeFormEmailActivity extends BaseActivity {

    private Intent intent;

    private Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * initial activity first started
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_native_from_email);

        initInstance();

        // This is skipped on recreation because the fragment manager restores the existing form
        // fragment, so adding another would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.contentContainer, RegisterNativeFormEmailFragment.newInstance(),
                    "RegisterFormFragment").commit();
        }

    }

    @Subscribe
    public void __bus__(EventParams eventParams) {

        // Any other event posted on the shared registration bus is ignored by this activity.
        if (eventParams.isEvent("call_complete_email_form")) {
            DDLogEvent.Companion.getInstance().sendEvent("sign_up");
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The fragment is replaced without adding to the back stack, so back from the
            // confirmation screen leaves the activity instead of returning to the filled form.
            fragmentManager.beginTransaction().replace(R.id.contentContainer, RegisterConfirmEmailFragment.newInstance(eventParams.getParam(0).toString()),
                    "RegisterConfirmEmailFragment").commit();
        }


    }

    /**
     * Initial View Related Interface
     */
    private void initInstance() {
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("สมัครสมาชิกด้วย Email");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The activity registers in onStart and unregisters in onStop, so it is subscribed only while
     * started, and completion events posted while it is stopped are not delivered here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        UserRegisterBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UserRegisterBus.getInstance().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
