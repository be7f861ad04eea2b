/*
 * Wraps one OAuth2 GET to /wallet/info/ with the password grant, passing the result to the
 * caller's ResultCallback; instances come from newInstance.
 */
package app.api3;

import com.ixvotix.DDAL.libraries.BaseAPI;
import callback.ResultCallback;

public class WalletApi extends BaseAPI {

    public static WalletApi newInstance() {
        return new WalletApi();
    }

    public WalletApi userInfo(ResultCallback _callback) {
        return (WalletApi) this.requestWithOAuth2("GET",
                url("/wallet/info/"),
                null,
                BaseAPI.GrantType.OAuth_PASSWORD,
                _callback);
    }

}
