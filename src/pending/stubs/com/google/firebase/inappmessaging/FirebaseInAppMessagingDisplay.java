// Stand-in for Firebase In-App Messaging's display interface, which is not served here: a display
// is handed each in-app message to show, with the callbacks it reports the user's actions to. No
// Firebase service triggers messages in this build.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(ug.h_2 message, gg.t_2 callbacks);
}
