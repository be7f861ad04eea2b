/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonB extends MainBus {

    private static LazySingletonB instance = null;

    public static LazySingletonB getInstance() {
        if(instance == null) {
            instance = new LazySingletonB();
        }

        return instance;
    }
}
