// Stand-in for a class of the Firebase Messaging SDK, which is not served here: its one caller
// only imports it, so it has no members.
package com.google.firebase.messaging;

public final class i_2 {
    private i_2() {
    }
}
