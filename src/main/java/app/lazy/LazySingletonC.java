/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonC extends MainBus {

    private static LazySingletonC instance = null;

    public static LazySingletonC getInstance() {
        if(instance == null) {
            instance = new LazySingletonC();
        }

        return instance;
    }
}
