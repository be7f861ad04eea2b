/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonE extends MainBus {
    private static LazySingletonE instance = null;

    public static LazySingletonE getInstance() {
        if(instance == null) {
            instance = new LazySingletonE();
        }

        return instance;
    }
}
