package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonE extends MainThreadBus {
    private static LazySingletonE instance = null;

    /**
     * Created on first call; later calls return the same instance.
     */
    public static LazySingletonE getInstance() {
        if(instance == null) {
            instance = new LazySingletonE();
        }

        return instance;
    }
}
