// Stand-in for the Firebase In-App Messaging SDK's MessageType, which is not served here: the
// kinds of in-app message, in the SDK's order.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED,
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
