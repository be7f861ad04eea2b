/*
 * Callback contract that reports a success string, a failure code with a message, or no response.
 */
package callback;

import com.ixvotix.DDAL.callbacker.Callbackable;

public interface ResultCallback extends Callbackable {
    void success(String successObject);
    void fail(int code, String errorMessage);
    void noResponse();
}
