/*
 * Hands out one lazily built API client per supported class, each given the shared request
 * handler; onStop drops them so the next get builds fresh ones.
 */
package app.api3;

import com.ixvotix.DDAL.libraries.MyAjax;

public class ApiProvider {

    ///api objects
    WalletApi walletApi;
    BookmarkApi bookmarkApi;

    MyAjax requestHandler;

    public ApiProvider(MyAjax requestHandler) {
        this.requestHandler = requestHandler;
    }

    /**
     * Returns null for any class other than BookmarkApi or WalletApi; the unchecked cast holds
     * because clazz has just matched the cached object's type.
     */
    public <E> E get(Class<E> clazz) {
        E o = null;


        if (clazz == BookmarkApi.class) {
            if (bookmarkApi == null) {
                bookmarkApi = BookmarkApi.newInstance();
                bookmarkApi.setRequestHandler(requestHandler);
            }
            o = (E) bookmarkApi;
        }

        if (clazz == WalletApi.class) {
            if (walletApi == null) {
                walletApi = WalletApi.newInstance();
                walletApi.setRequestHandler(requestHandler);
            }
            o = (E) walletApi;
        }

        return o;
    }

    public void onStop() {
        bookmarkApi = null;
        walletApi = null;
    }

}
