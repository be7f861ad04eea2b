package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonA extends MainThreadBus {

    private static LazySingletonA instance = null;

    /**
     * Created on first call; later calls return the same instance.
     */
    public static LazySingletonA getInstance() {
        if(instance == null) {
            instance = new LazySingletonA();
        }

        return instance;
    }
}
