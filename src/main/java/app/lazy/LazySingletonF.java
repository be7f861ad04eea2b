package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonF extends MainThreadBus {

    private static LazySingletonF instance = null;

    /**
     * Created on first call; every later call returns that instance.
     */
    public static LazySingletonF getInstance() {
        if(instance == null) {
            instance = new LazySingletonF();
        }

        return instance;
    }
}
