/*
 * Wraps the wallet endpoints: coin logging, account info, coin rate, pack purchase and coin
 * deposit. Each call goes through requestWithOAuth2 and hands the reply to the given callback.
 * Only coinRate uses the client-credentials grant, and the rest act for the signed-in user.
 * newInstance builds a fresh object each time, while the no-argument getInstance reuses the cached
 * one.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.AbstractCallback;
import com.ixvotix.DDAL.callbacker.Callbackable;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.BaseAPI;

import java.util.InputMismatchException;

public class APIWallet extends BaseAPI {

    private static APIWallet instance;

    public static APIWallet newInstance () {
        return new APIWallet();
    }

    public static APIWallet getInstance () {
        return getInstance(false);
    }

    public static APIWallet getInstance (boolean newInstance) {
        if (newInstance) {
            return newInstance();
        } else {
            if (instance == null) {
                instance = newInstance();
            }
            return instance;
        }
    }


    public APIWallet log (String message, Callbackable callbackable) {
        
        MapBuider b = MapBuider.attach().with("message" , message);
        return (APIWallet) requestWithOAuth2("POST", url("/wallet/coin/log"), b, BaseAPI.GrantType.OAuth_PASSWORD, callbackable);
    }


    public APIWallet userInfo (AbstractCallback callbackable) {
        
        return (APIWallet) requestWithOAuth2("GET", url("/wallet/info/"), null, BaseAPI.GrantType.OAuth_PASSWORD, callbackable);
    }

    public APIWallet coinRate (Callbackable callbackable) {

        // The platform type is fixed in the query string, so the rate asked for is always the
        // android one.
        return (APIWallet) requestWithOAuth2("GET", url("/wallet/coin/rate/?type=android"), null, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackable);
    }

    public APIWallet buyPack (int packId, int novelId, Callbackable callbackable ) {

        // Both ids go in the path and no body is sent; packId 2 for novelId 9 posts to
        // /novel/9/pack/2/buy/.
        return (APIWallet) requestWithOAuth2("POST", url("/novel/" + novelId + "/pack/" + packId + "/buy/"), null, GrantType.OAuth_PASSWORD, callbackable);
    }

    public APIWallet depositCoin(String sku_id, String data, String signature , Callbackable callbackable) {
        // Rejects a missing data or signature before any request by throwing APIWalletException;
        // sku_id is not checked here.
        if(data == null || signature == null)
            throw new APIWalletException("data or signature is null");

        MapBuider b = MapBuider.attach();
        if(data != null)
            b.with("sku_id", sku_id);
        if(data != null)
            b.with("data", data.toString());

        if(signature != null)
            b.with("signature", signature.toString());

        // The method field is set to android on every deposit, after the receipt fields.
        b.with("method", "android");

        return (APIWallet) requestWithOAuth2("POST", url("/wallet/coin/deposit/"), b, GrantType.OAuth_PASSWORD, callbackable);
    }

    /**
     * Extends InputMismatchException, so it is unchecked and callers of depositCoin need not
     * declare it.
     */
    public static class APIWalletException extends InputMismatchException {
        public APIWalletException(String msg) {
            super(msg);
        }
    }
}
