/*
 * Holds a registration ID string, empty until set, in one lazily created shared instance reached
 * through getInstance.
 */
package app.api3;

public class RegistrationStore {

    private static RegistrationStore instance = null;
    private String pendingToken = "";
    private String registrationId = "";
    private boolean registered = false;

    public static RegistrationStore getInstance() {
        if (instance == null)
            instance = new RegistrationStore();
        return instance;
    }

    public String getRegistrationID() {
        return registrationId;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }
}
