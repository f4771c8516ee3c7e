// Lines of UserInfoPresenter.setRtl that never run in this version; kept verbatim, out of the build.
// ProfileMergePresenter is built only by ScreenSupplier kind 0, which only ScreenEventConsumer builds, and nothing
// constructs ScreenEventConsumer; so no child of this screen is ever a ProfileMergePresenter.
package app.presenters;

import app.screens.ProfileMergePresenter;

final class UserInfoPresenterUnreachedCopies {
  void setRtl(UserInfoPresenter self, boolean rtl) {
    // A merge screen opened as a child gets the same flag.
    Controller child = childController.lookup(this);
    if (child instanceof ProfileMergePresenter) {
      ((ProfileMergePresenter) child).applyTransition(rtl);
    }
  }
}
