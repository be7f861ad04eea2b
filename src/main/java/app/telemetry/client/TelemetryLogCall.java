/*
 * Performs one telemetry upload as a remote call. TelemetryLogger.log wraps an instance in a
 * TaskApiCall, and the framework then invokes accept with the connected client and the task's
 * completion source. accept hands the stored TelemetryData to the service's zae method and then
 * completes the task with a null result, so the Task returned by log succeeds once the data is
 * passed on.
 */
package app.telemetry.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryLogCall implements RemoteCall {
    /**
     * Set once in the constructor and sent unchanged by accept.
     */
    public final TelemetryData telemetryData;

    public TelemetryLogCall(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object remoteClient, Object completionSource) throws RemoteException {
        TelemetryData telemetryData = this.telemetryData;
        // remoteClient must be the connected TelemetryServiceClient and completionSource the
        // TaskCompletionSource; any other type throws ClassCastException.
        BaseGmsClient<?> client = (zap) remoteClient;
        int i = TelemetryLogger.VERSION;
        ((zai) client.getService()).zae(telemetryData);
        ((TaskCompletionSource) completionSource).setResult(null);
    }
}
