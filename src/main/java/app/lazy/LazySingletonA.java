/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonA extends MainBus {

    private static LazySingletonA instance = null;

    public static LazySingletonA getInstance() {
        if(instance == null) {
            instance = new LazySingletonA();
        }

        return instance;
    }
}
