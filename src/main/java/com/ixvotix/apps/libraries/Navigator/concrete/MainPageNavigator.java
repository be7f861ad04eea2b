/*
 * Launches HomeActivity, passing the tab to show first as the defaultTab extra; the tab is 1 when
 * it was never set.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Intent;
import android.os.Bundle;

import com.ixvotix.apps.activity.HomeActivity;

public class MainPageNavigator extends NavigatorConcrete {
    public static final String FIELD_DEFAULT_TAB = "defaultTab";

    private Data data;

    @Override
    protected boolean validate() throws Exception {
        return false;
    }

    @Override
    public MainPageNavigator with(Bundle data) throws Exception {
        this.data = new Data();
        // Replaces any earlier data; a bundle without defaultTab yields tab 1.
        this.data.initalTab = data.getInt(FIELD_DEFAULT_TAB, 1);
        return this;
    }

    @Override
    public MainPageNavigator with(String key, Object data) {
        if (this.data == null)
            this.data = new Data();

        // Other keys are ignored; the cast unboxes the value, so a null or non-Integer value
        // throws.
        if (key.equals(FIELD_DEFAULT_TAB)) this.data.initalTab = (int) data;
        return this;
    }

    @Override
    public void start() throws Exception {
        Intent i = new Intent(this.from, HomeActivity.class);
        // With no earlier with() call, a new Data supplies tab 1, so start() needs no validation.
        if (this.data == null)
            this.data = new Data();
        i.putExtra(MainPageNavigator.FIELD_DEFAULT_TAB, this.data.initalTab);
        this.from.startActivity(i);
        super.start();
    }

    class Data {
        int initalTab = 1;

        Data() {

        }
    }
}
