package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonB extends MainThreadBus {

    private static LazySingletonB instance = null;

    /**
     * Created on first call; every later call returns that instance.
     */
    public static LazySingletonB getInstance() {
        if(instance == null) {
            instance = new LazySingletonB();
        }

        return instance;
    }
}
