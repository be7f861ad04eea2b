/*
 * Hands out API objects, creating each on its first request and caching it for reuse. Every object
 * it creates is wired to the single MyAjax handler given to the constructor. get picks the cache
 * by class, and onStop clears caches so that later calls build fresh objects.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.libraries.BaseAPI;
import com.ixvotix.DDAL.libraries.MyAjax;

public class APIFactory {
    /**
     * Request handler injected into every API object this factory creates.
     */
    MyAjax myAjax;

    public APIFactory(MyAjax myAjax) {
        this.myAjax = myAjax;
    }

    APINovel apiNovel;
    APIMember apiMember;
    APIPush apiPush;
    APIWallet apiWallet;
    APIRegister apiRegister;
    APIReport apiReport;
    APITest apiTest;
    APIVote apiVote;
    APISticker apiSticker;

    /**
     * On the first call for a class, the instance is built through newInstance and given myAjax
     * before it is cached. Later calls return that same object, so get(APIVote.class) called twice
     * gives one instance. A class matching no branch returns null.
     */
    public <E> E get(Class<E> c) {
        BaseAPI api = null;
        if (c == APINovel.class) {
            if (apiNovel == null) {
                apiNovel = APINovel.newInstance();
                apiNovel.setRequestHandler(myAjax);
            }
            api = apiNovel;
        }
        else if (c == APIMember.class) {
            if (apiMember == null) {
                apiMember = APIMember.newInstance();
                apiMember.setRequestHandler(myAjax);
            }
            api = apiMember;
        }
        else if (c == APIPush.class) {
            if (apiPush == null) {
                apiPush = APIPush.newInstance();
                apiPush.setRequestHandler(myAjax);
            }
            api = apiPush;
        }
        else if (c == APIWallet.class) {
            if (apiWallet == null) {
                apiWallet = APIWallet.newInstance();
                apiWallet.setRequestHandler(myAjax);
            }
            api = apiWallet;
        }
        else if (c == APITest.class) {
            if (apiTest == null) {
                apiTest = APITest.newInstance();
                apiTest.setRequestHandler(myAjax);
            }
            api = apiTest;
        }
        else if (c == APIRegister.class) {
            if (apiRegister == null) {
                apiRegister = APIRegister.newInstance();
                apiRegister.setRequestHandler(myAjax);
            }
            api = apiRegister;
        }
        else if (c == APIReport.class) {
            if (apiReport == null) {
                apiReport = APIReport.newInstance();
                apiReport.setRequestHandler(myAjax);
            }
            api = apiReport;
        }
        else if (c == APIVote.class) {
            if (apiVote == null) {
                apiVote = APIVote.newInstance();
                apiVote.setRequestHandler(myAjax);
            }
            api = apiVote;
        }
        else if (c == APISticker.class) {
            if (apiSticker == null) {
                apiSticker = APISticker.newInstance();
                apiSticker.setRequestHandler(myAjax);
            }
            api = apiSticker;
        }

        // The cast is unchecked, but each branch stores an instance of the class it tested, so the
        // returned object matches c.
        return (E) api;
    }

    /**
     * Only six of the nine caches are cleared here. apiRegister, apiReport and apiVote keep their
     * instances after onStop.
     */
    public void onStop() {
        apiNovel = null;
        apiMember = null;
        apiPush = null;
        apiWallet = null;
        apiTest = null;
        apiSticker =null;
    }
}
