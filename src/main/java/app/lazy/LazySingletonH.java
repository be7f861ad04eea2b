package app.lazy;

import app.event.MainThreadBus;

public class LazySingletonH extends MainThreadBus {
    private static LazySingletonH instance = null;

    /**
     * Created on first call; every later call returns that instance.
     */
    public static LazySingletonH getInstance() {
        if(instance == null) {
            instance = new LazySingletonH();
        }

        return instance;
    }
}
