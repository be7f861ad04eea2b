package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonD extends MainThreadBus {
    private static LazySingletonD instance = null;

    /**
     * Created on first call; every later call returns that instance.
     */
    public static LazySingletonD getInstance() {
        if(instance == null) {
            instance = new LazySingletonD();
        }

        return instance;
    }
}
