/* Stand-in for Firebase's registration client: the device's registration id, made on first fetch. */
package h7;

import java.util.UUID;

public class RegistrationClient {
    private String id;

    public synchronized String fetchResult() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
