package app.core2;

// The screen or component that a camera use is bound to.
public interface CameraOwner {}
