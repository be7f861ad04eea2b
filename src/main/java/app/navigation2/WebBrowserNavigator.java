/*
 * Hands a URL given through with("url", ...) to whatever app handles ACTION_VIEW, and validate
 * throws when no URL was given.
 */
package app.navigation2;

import android.content.Intent;
import android.net.Uri;

public class WebBrowserNavigator extends Navigator {
    private WebBrowserParams params;

    class WebBrowserParams {
        public String url;
    }

    @Override
    public Navigator with(String name, Object value) {
        if (params == null) {
            params = new WebBrowserParams();
        }

        if (name.equals("url")) {
            // A value that is not a String throws ClassCastException, and null leaves the URL
            // unset for validate to reject.
            params.url = (String) value;
        }
        return this;
    }

    @Override
    public void start() throws Exception {
        if (!validate()){
            return;
        }

        // The intent names no component, so the system picks the app; if none resolves,
        // startActivity throws and super.start is skipped.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.url));
        context.startActivity(intent);
        super.start();
    }

    /**
     * Throws when with() was never called or ran without "url".
     */
    protected boolean validate() throws Exception{
        if (params == null || this.params.url == null) {
            throw new Exception("Navigation[WebBrowserNavigator] require field: url");
        }
        return true;
    }
}
