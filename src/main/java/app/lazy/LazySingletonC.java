package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonC extends MainThreadBus {

    private static LazySingletonC instance = null;

    /**
     * Created on first call; later calls return the same instance.
     */
    public static LazySingletonC getInstance() {
        if(instance == null) {
            instance = new LazySingletonC();
        }

        return instance;
    }
}
