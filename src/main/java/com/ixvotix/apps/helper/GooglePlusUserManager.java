/*
 * Keeps the latest GoogleApiClient in a static field so that sign-out code can clear the default
 * Google+ account and disconnect the client. getInstance lazily creates one instance, which
 * captures the context from AppContextHolder.
 */
package com.ixvotix.apps.helper;

import android.content.Context;

import app.util.AppContextHolder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

public class GooglePlusUserManager {
    private  static GooglePlusUserManager instance = null ;
    private Context mContext = null ;
    private static GoogleApiClient mGoogleApiClient = null ;

    private GooglePlusUserManager(){
        this.mContext = AppContextHolder.getInstance().getContext();
    }

    public static GooglePlusUserManager getInstance(){
        if(instance == null) {
            instance = new GooglePlusUserManager();
        }

        return instance ;
    }

    /**
     * The latest non-null client is kept, and null is ignored. Nothing in this class
     * clears the field.
     */
    public void onSetGoogleApiClient (GoogleApiClient googleApiClient){
        if(googleApiClient != null){
            mGoogleApiClient = googleApiClient;
        }
    }

    public boolean  isGoogleApiClientEmpty(){
        if(mGoogleApiClient == null){
            return true ;
        }else {
            return false ;
        }
    }

    /**
     * Acts only on a connected stored client: it clears the default account and then disconnects.
     * Any exception is printed and not rethrown.
     */
    public void clearLoginDefault(){
        try{
            if(mGoogleApiClient.isConnected() && !isGoogleApiClientEmpty()){
                Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
                mGoogleApiClient.disconnect();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Uses the given client directly, without checking its connection and without disconnecting
     * it. Exceptions are printed.
     */
    public void clearLoginDefault(GoogleApiClient googleClient){
        try{
            Plus.AccountApi.clearDefaultAccount(googleClient);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Tests only the argument and ignores the stored static client.
     */
    public boolean isGoogleApiClientEmpty(GoogleApiClient googleClient){
        if(googleClient == null){
            return true ;
        }else {
            return false ;
        }
    }
}
