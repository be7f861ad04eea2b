/*
 * Opens the in-app web view on a URL, with an optional title that falls back to the app name.
 * with() gathers the parameters and validate checks them before the intent is built.
 */
package app.navigation2;

import android.content.Intent;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.webview.NovelWebViewActivity;
import app.ui.DebugInfo;

public class WebViewNavigator extends Navigator {
    private WebViewParams params;

    class WebViewParams{
        public String url;
        /**
         * This is read when the first with() call creates params, so setContext must come before
         * with().
         */
        public String title = context.getString(R.string.app_name);
    }

    @Override
    public WebViewNavigator with(String name, Object value) {
        if (params == null) {
            params = new WebViewParams();
        }

        if(name.equals("url")){
            params.url = (String) value;
        }else if(name.equals("title")){
            // A later with("title", null) replaces the default, and null is then sent as the
            // title.
            params.title = (String) value;
        }
        return this;
    }

    @Override
    public void start() throws Exception {
        DebugInfo.log("mydebug", "enter start");
        if (!validate()) {
            return;
        }

        Intent intent = new Intent(context, NovelWebViewActivity.class);
        intent.putExtra("com.ixvotix.apps.EXTRA_URL", this.params.url);

        DebugInfo.log("mydebug", this.params.url);

        // The URL goes under a package-qualified key while the title goes under the plain "title"
        // key.
        intent.putExtra("title", this.params.title);
        context.startActivity(intent);
        super.start();
    }

    /**
     * Throws when with() was never called or ran without "url".
     */
    protected boolean validate() throws Exception {
        if (this.params == null || this.params.url == null) {
            throw new Exception("Navigation[WebViewNavigator] require field: url");
        }
        return true;
    }

}
