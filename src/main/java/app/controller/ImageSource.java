/*
 * Two image sources, camera or gallery, passed to ImageSourceListener.onSourceSelected.
 */
package app.controller;

public enum ImageSource {
   CAMERA,
   GALLERY;
}
