package com.ixvotix.apps.host;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import stubs.apiserver.ApiServer;

/**
 * Robolectric, the app's host here, with the API server stand-in running on this machine. The server starts
 * before Robolectric creates the app, and the app's one setting, the system property {@code api.origin}, points
 * its base URLs at it (unless the property was given, e.g. to reach a server started by hand). As Android does,
 * the content providers of the merged manifest (WorkManager's and Firebase's initializers among them) are created
 * before the Application's onCreate (once per sandbox, since the libraries keep what those providers set up in
 * static state that outlives each test's Application: a second initialisation throws), and bound services run.
 * The app's process has its package's name before the app is created (ShadowMainProcessApplication), so the work it
 * enqueues runs. The active network is connected, as on a device online, and Google Play's billing service is there
 * (its stand-in, PlayBillingService).
 */
public class HostRunner extends RobolectricTestRunner {
    private static ApiServer server;
    private static final Set<Sandbox> providersInstalled = Collections.newSetFromMap(new WeakHashMap<>());

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // bindService() starts and binds the manifest's real service (e.g. Firebase Sessions' lifecycle service).
        System.setProperty("robolectric.bindRealServices", "true");
        // As on a device: libraries that pick their platform by the VM name (Retrofit posts its callbacks to the
        // main looper only on "Dalvik") take their Android path.
        System.setProperty("java.vm.name", "Dalvik");
        startApiServer();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        boolean first;
        synchronized (providersInstalled) {
            first = providersInstalled.add(sandbox);
        }
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, first);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Method connect = sandbox.getRobolectricClassLoader().loadClass("com.ixvotix.apps.host.ProgramHost")
                .getDeclaredMethod("connectNetwork");
        connect.setAccessible(true);
        connect.invoke(null);
        Method playBilling = sandbox.getRobolectricClassLoader().loadClass("com.ixvotix.apps.host.PlayBillingService")
                .getDeclaredMethod("install");
        playBilling.setAccessible(true);
        playBilling.invoke(null);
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
