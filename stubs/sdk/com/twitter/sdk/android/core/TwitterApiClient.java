// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): not served by the registry.
// No Twitter server is reached: verifyCredentials answers with the user that the session itself names
// (its id and user name; no e-mail or picture, which only the server knows).
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;
import java.io.IOException;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return (includeEntities, skipStatus, includeEmail) -> new SessionUserCall(session);
    }

    /** A call whose answer is the session's own user, or a failure when there is no session. */
    private static final class SessionUserCall implements Call<User> {
        private final TwitterSession session;
        private volatile boolean executed;
        private volatile boolean canceled;

        SessionUserCall(TwitterSession session) {
            this.session = session;
        }

        @Override
        public Response<User> execute() throws IOException {
            executed = true;
            if (canceled) {
                throw new IOException("Canceled");
            }
            if (session == null) {
                throw new IOException("No active Twitter session");
            }
            return Response.success(new User(session.getUserId(), session.getUserName(), null, null));
        }

        @Override
        public void enqueue(retrofit2.Callback<User> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callback.onResponse(this, execute());
                } catch (IOException e) {
                    callback.onFailure(this, e);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new SessionUserCall(session);
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.com/1.1/account/verify_credentials.json").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
