/*
 * Reuses ComponentLogRegButtonView for the login and register buttons. It exposes them through
 * getters that forward to the parent's getters, and sets a night or day background colour when the
 * NightModeAble callbacks fire.
 */
package com.ixvotix.apps.view.ImplementedComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.view.ComponentLogRegButtonView;

/**
 * Shown instead of a member-only list to a guest: the login and register buttons, whose clicks
 * the screen sets.
 */
public class RequireLogin extends ComponentLogRegButtonView implements NightModeAble {

    public RequireLogin(Context context) {
        super(context);
    }

    public RequireLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequireLogin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Forwards to getLoginButton, so callers using this name reach the same Button the parent
     * holds.
     */
    public Button getmLoginButton() {
        return getLoginButton();
    }

    public Button getmRegisButton() {
        return getRegisterButton();
    }

    @Override
    public void onNightNodeEnabled() {
        setBackgroundResource(R.color.SemiBlack);
    }

    @Override
    public void onNightNodeDisabled() {
        setBackgroundResource(R.color.White);
    }
}
