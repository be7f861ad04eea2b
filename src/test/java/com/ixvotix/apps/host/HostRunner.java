package com.ixvotix.apps.host;

import java.io.IOException;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import stubs.apiserver.ApiServer;

/**
 * Robolectric, the app's host here, with the API server stand-in running on this machine. The server starts
 * before Robolectric creates the app, and the app's one setting, the system property {@code api.origin}, points
 * its base URLs at it (unless the property was given, e.g. to reach a server started by hand).
 */
public class HostRunner extends RobolectricTestRunner {
    private static ApiServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startApiServer();
    }

    static synchronized void startApiServer() {
        String origin = System.getProperty("api.origin");
        if (server != null || (origin != null && !origin.isEmpty())) return;
        try {
            server = ApiServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException("API server stand-in did not start", e);
        }
        System.setProperty("api.origin", "http://localhost:" + server.port());
    }
}
