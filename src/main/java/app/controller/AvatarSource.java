package app.controller;

/** Where a new avatar picture comes from. */
public enum AvatarSource {
    CAMERA,
    GALLERY
}
