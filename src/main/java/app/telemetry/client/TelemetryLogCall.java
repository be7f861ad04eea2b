package app.telemetry.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that sends one TelemetryData record to the bound service, then completes the
 * caller's task with a null result.
 */
public final class TelemetryLogCall implements RemoteCall {
    public final TelemetryData telemetryData;

    public TelemetryLogCall(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        TelemetryData telemetryData = this.telemetryData;
        // obj must be the connected TelemetryServiceClient and obj2 the TaskCompletionSource; any
        // other type throws ClassCastException.
        BaseGmsClient<?> client = (zap) obj;
        int i = TelemetryLogger.VERSION;
        ((zai) client.getService()).zae(telemetryData);
        ((TaskCompletionSource) obj2).setResult(null);
    }
}
