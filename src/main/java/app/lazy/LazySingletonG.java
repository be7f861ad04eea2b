package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonG extends MainThreadBus {

    private static LazySingletonG instance = null;

    /**
     * Created on first call; later calls return the same instance.
     */
    public static LazySingletonG getInstance() {
        if(instance == null) {
            instance = new LazySingletonG();
        }

        return instance;
    }
}
