/*
 * Receives results of numbered actions with JSON data; subclasses must implement onSuccess, while
 * the other three handlers default to doing nothing.
 */
package com.ixvotix.apps.helper.customListener;

import app.util.JsonWrapper;

public abstract class ActionJSONCallback {
    abstract public void onSuccess(int actionID, JsonWrapper data);

    public void onFail(int actionID, JsonWrapper data){

    }

    public void onConnectionLost(int actionID, JsonWrapper data){

    }

    public void onComplete(int actionID, JsonWrapper data){

    }
}
