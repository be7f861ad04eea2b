/*
 * Launches RegisterNativeActivity with no extras. Both with() overloads accept and discard their
 * data, keeping the fluent chain intact. start() finishes by clearing the stored context both in
 * this navigator and in AppNavigation.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Intent;
import android.os.Bundle;

import com.ixvotix.apps.activity.RegisterNativeActivity;

public class MemberRegisterNavigator extends NavigatorConcrete {

    Data data;

    @Override
    protected boolean validate() throws Exception {
        return false;
    }

    @Override
    public MemberRegisterNavigator with(Bundle data) throws Exception {
        return this;
    }

    @Override
    public MemberRegisterNavigator with(String key, Object data) {
        return this;
    }

    @Override
    public void start() throws Exception {
        Intent i = new Intent(this.from, RegisterNativeActivity.class);
        this.from.startActivity(i);
        super.start();
    }

    class Data {
    }
}
