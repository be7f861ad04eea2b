// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm): not served by the registry.
// GCM is shut down: nothing delivers messages, so onMessageReceived is never called by this service.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
