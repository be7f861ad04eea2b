/*
 * Defines the Context-taking callback type that MyEvent uses, and the action run on application
 * start, which puts Environt into debug mode and runs an empty debug-only block.
 */
package com.ixvotix.apps.libraries;

import android.content.Context;

public class MyEventActionMapping {

    public interface ContextDriveRunnable {
        void run(Context context, Object... objects);
    }

    public static ContextDriveRunnable onApplicationStart() {
        return onApplicationStartListener;
    }

    /**
     * Public and mutable, so it can be replaced before the start event fires.
     */
    public static ContextDriveRunnable onApplicationStartListener = new ContextDriveRunnable() {
        @Override
        public void run(final Context context, Object... Objects) {
            Environt.getInstance().setEnvironment(Environt.TYPE_DEBUG);

            Environt.getInstance().doOnDebug(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    };
}
