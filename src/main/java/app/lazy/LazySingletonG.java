/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonG extends MainBus {

    private static LazySingletonG instance = null;

    public static LazySingletonG getInstance() {
        if(instance == null) {
            instance = new LazySingletonG();
        }

        return instance;
    }
}
