/*
 * Opens the login screen with no parameters; with() ignores any name and value and returns this so
 * calls can be chained.
 */
package app.navigation2;

import android.content.Intent;

import com.ixvotix.apps.activity.UserLoginActivity;

public class UserLoginNavigator extends Navigator {
    @Override
    public void start() throws Exception {
        Intent intent = new Intent(context, UserLoginActivity.class);
        context.startActivity(intent);

        super.start();
    }

    @Override
    public UserLoginNavigator with(String name, Object value) {
        return this;
    }


}
