/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonH extends MainBus {
    private static LazySingletonH instance = null;

    public static LazySingletonH getInstance() {
        if(instance == null) {
            instance = new LazySingletonH();
        }

        return instance;
    }
}
