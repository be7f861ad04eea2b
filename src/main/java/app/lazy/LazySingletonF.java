/*
 * Keeps a single MainBus subclass instance, created on the first getInstance call and reused on
 * every later call.
 */
package app.lazy;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LazySingletonF extends MainBus {

    private static LazySingletonF instance = null;

    public static LazySingletonF getInstance() {
        if(instance == null) {
            instance = new LazySingletonF();
        }

        return instance;
    }
}
