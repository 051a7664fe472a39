// Stands for Firebase instance ids (com.google.firebase:firebase-iid), which Maven Central does not
// serve: the device never registers with Firebase here, so it has no push token.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }
}
