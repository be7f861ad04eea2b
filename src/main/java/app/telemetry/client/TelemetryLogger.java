/*
 * Exposes a Google Play services client that sends TelemetryData to a remote service as
 * best-effort writes. The static block wires one shared Api from a ClientKey and a
 * TelemetryClientFactory, and every instance connects through that Api with its own options. log
 * packages each TelemetryData into a TelemetryLogCall that runs once the client is connected.
 */
package app.telemetry.client;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.internal.base.zaf;

public final class TelemetryLogger extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    public static final int VERSION;
    private static final Api.AbstractClientBuilder CLIENT_BUILDER;
    private static final Api API;
    private static final Api.ClientKey CLIENT_KEY;

    public TelemetryLogger(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // Declares the features in zaf.zab as required of the remote service for this call.
        builder.setFeatures(zaf.zab);
        // If the service lacks the features in zaf.zab, no automatic resolution is attempted.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryLogCall(telemetryData));
        // The returned Task completes when TelemetryLogCall.accept sets its result.
        return doBestEffortWrite(builder.build());
    }

    static {
        VERSION = 0;
        Api.ClientKey clientKey = new Api.ClientKey();
        CLIENT_KEY = clientKey;
        TelemetryClientFactory telemetryClientFactory = new TelemetryClientFactory();
        CLIENT_BUILDER = telemetryClientFactory;
        // The ClientKey and factory built above are shared by every TelemetryLogger through this
        // single Api.
        API = new Api("ClientTelemetry.API", telemetryClientFactory, clientKey);
    }
}
