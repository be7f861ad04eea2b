/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonD extends MainBus {
    private static LazySingletonD instance = null;

    public static LazySingletonD getInstance() {
        if(instance == null) {
            instance = new LazySingletonD();
        }

        return instance;
    }
}
