/* Stand-in for Firebase's FirebaseMessaging: the device's messaging token, made on first request. */
package com.google.firebase.messaging;

import java.util.UUID;

public class FirebaseMessaging {
    private String token;

    public synchronized String blockingGetToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
