/*
 * Receives the chosen ImageSource; the default onResult ignores the PickResult.
 */
package app.controller;

import app.screens.PickResult;

public interface ImageSourceListener {
   void onSourceSelected(ImageSource source);

   default void onResult(PickResult result) {
   }
}
