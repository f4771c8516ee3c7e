package app.controller;

/**
 * Visibility and refresh callbacks for a screen, plus its title and subtitle.
 */
public interface ScreenLifecycle {
   void onHide();

   void onPause();

   w50.a_2 getSubtitle();

   w50.a_2 getTitle();

   void onRefresh();

   void onShow();
}
