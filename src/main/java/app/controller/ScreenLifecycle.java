/*
 * Callbacks for showing, hiding, pausing and refreshing a screen, plus title and subtitle
 * Completables.
 */
package app.controller;

public interface ScreenLifecycle {
   void onHide();

   void onPause();

   reactive.Completable getSubtitle();

   reactive.Completable getTitle();

   void onRefresh();

   void onShow();
}
