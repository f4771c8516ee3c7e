// Type 1 of ChatEventRunnable (run): the only files that construct ChatEventRunnable(1) are
// app/presenters/SosPaymentPresenter (twice, as the completion action of its payment observers), and
// nothing constructs SosPaymentPresenter; ChatPresenter constructs only type 0. Kept verbatim, out of the build.
// import java.util.regex.Pattern;
// import app.presenters.SosPaymentPresenter;
        } else {
            // Reading the field makes sure the presenter class is loaded.
            Pattern pattern = SosPaymentPresenter.CVV_PATTERN;
        }
