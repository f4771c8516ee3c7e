// Stand-in for the Firebase Common SDK's registrar, which is not served here: only its helper that
// makes a value safe for a user-agent entry (spaces and slashes become underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
