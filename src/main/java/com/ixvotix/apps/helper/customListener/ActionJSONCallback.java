package com.ixvotix.apps.helper.customListener;

import com.ixvotix.DDAL.libraries.MyJSON;

/**
 * Only onSuccess must be implemented; the other hooks default to no-ops.
 */
public abstract class ActionJSONCallback {
    abstract public void onSuccess(int actionID, MyJSON data);

    public void onFail(int actionID, MyJSON data){

    }

    public void onConnectionLost(int actionID, MyJSON data){

    }

    public void onComplete(int actionID, MyJSON data){

    }
}
