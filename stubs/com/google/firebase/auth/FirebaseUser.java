// Stand-in for Firebase Auth (not served): a signed-in user, known by its display name.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String displayName;

    public FirebaseUser(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
