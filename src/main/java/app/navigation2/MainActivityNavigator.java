/*
 * Opens the home screen with the tab chosen through with() as the defaultTab extra, then lets the
 * base start clear the context and notify the listener.
 */
package app.navigation2;

import android.content.Intent;

import com.ixvotix.apps.ui.home.MainActivity;

public class MainActivityNavigator extends Navigator {
    private MainActivityParams params = new MainActivityParams();

    @Override
    public void start() throws Exception {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("defaultTab", params.tab);

        context.startActivity(intent);
        super.start();
    }

    @Override
    public MainActivityNavigator with(String name, Object value) {
        if(params == null){
            params = new MainActivityParams();
        }

        if(name.equals("defaultTab")){
            // Any other name is ignored, and a value that is not an Integer throws
            // ClassCastException.
            params.tab = (Integer) value;
        }

        return this;
    }

    class MainActivityParams {
        /**
         * Tab used when with("defaultTab", ...) is never called.
         */
        int tab = 1 ;
    }

}
