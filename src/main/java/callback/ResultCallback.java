package callback;

/**
 * Result of a request: a success payload, a failure code and message, or no response.
 */
public interface ResultCallback {
    void success(String successObject);
    void fail(int code, String errorMessage);
    void noResponse();
}
