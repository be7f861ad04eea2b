/*
 * Hands a URL to whatever app handles ACTION_VIEW for it. The url is stored by either with()
 * overload and validate() requires it. start() parses it into a Uri for the intent.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class WebBrowserNavigator extends NavigatorConcrete {
    public static final String FIELD_URL_REQUIRED = "url";
    Data data;

    @Override
    protected boolean validate() throws Exception {
        if(data == null) throw new Exception("Navigation[WebBrowserNavigator] require field: url");
        if (data.url == null) throw new Exception("Navigation[WebBrowserNavigator] require field: url");
        return true;
    }

    @Override
    public NavigatorConcrete with(Bundle data) throws Exception {
        // Unlike the other bundle-based with() methods, existing Data is kept and only url is
        // overwritten, possibly with null when the bundle lacks it.
        if (this.data == null) {
            this.data = new Data();
        }

        this.data.url = data.getString(FIELD_URL_REQUIRED);

        return this;
    }

    @Override
    public NavigatorConcrete with(String key, Object data) {
        if (this.data == null) {
            this.data = new Data();
        }

        if (key.equals(FIELD_URL_REQUIRED)) this.data.url = (String) data;

        return this;
    }

    @Override
    public void start() throws Exception {
        if(!validate()) return;
        // Uri.parse does not check the string's form, so any non-null url passes through to the
        // system.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(data.url));
        this.from.startActivity(i);
        super.start();
    }

    class Data {
        public String url;

        Data() {

        }
    }
}
