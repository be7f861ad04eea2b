package app.api3;

import com.ixvotix.DDAL.libraries.BaseApi;
import callback.ResultCallback;

public class WalletApi extends BaseApi {

    public static WalletApi newInstance() {
        return new WalletApi();
    }

    /**
     * Requests wallet info with password-type OAuth2. The result comes back through the callback.
     */
    public WalletApi userInfo(ResultCallback _callback) {
        return (WalletApi) this.requestWithOAuth2("GET",
                url("/wallet/info/"),
                null,
                BaseApi.OAuthType.OAuth_PASSWORD,
                _callback);
    }

}
