/*
 * Opens the in-app WebViewActivity with a url and a title extra. Either with() overload creates
 * Data lazily, taking its default title from the context's app_name string. validate() requires a
 * url, and start() logs its progress through AppDebug before launching.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Intent;
import android.os.Bundle;

import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.WebViewActivity;
import com.ixvotix.apps.helper.AppDebug;

public class WebViewNavigator extends NavigatorConcrete {
    public static final String FIELD_URL_REQUIRED = "url";
    public static final String FIELD_TITLE = "title";
    Data data;

    @Override
    protected boolean validate() throws Exception {
        if(data == null) throw new Exception("Navigation[WebViewNavigator] require field: url");
        if (data.url == null) throw new Exception("Navigation[WebViewNavigator] require field: url");
        return true;
    }

    @Override
    public WebViewNavigator with(Bundle data) throws Exception {
        if(this.data == null){
            this.data = new Data();
        }

        this.data.url = data.getString(FIELD_URL_REQUIRED);
        // A bundle without a title sets it to null, replacing the app-name default.
        this.data.title = data.getString(FIELD_TITLE);

        return this;
    }

    @Override
    public WebViewNavigator with(String key, Object data) {
        if(this.data == null){
            this.data = new Data();
        }

        // Unknown keys are ignored; url and title must be String or null.
        if(key.equals(FIELD_URL_REQUIRED)) this.data.url = (String) data;
        else if(key.equals(FIELD_TITLE)) this.data.title = (String) data;

        return this;
    }

    @Override
    public void start() throws Exception {
        AppDebug.log("mydebug","enter start");
        if(!validate()) return;
        Intent i = new Intent(this.from, WebViewActivity.class);
        i.putExtra("url", data.url);
        AppDebug.log("mydebug",data.url);
        i.putExtra("title", data.title);
        this.from.startActivity(i);
        super.start();
    }

    class Data {
        public String url;
        public String title;

        /**
         * Reads the outer navigator's context, so setContext() must run before the first with()
         * call; AppNavigation.to() does this.
         */
        Data(){
            this.title = from.getString(R.string.app_name);
        }
    }
}
