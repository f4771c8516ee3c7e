// Variant 9 of FilterPredicate (test): no file constructs FilterPredicate with 9 (the only constructions are
// new FilterPredicate(split2, 7) in phonecode/ItemFilter, new FilterPredicate(presenter, 14) in
// app/wallet/WalletTopUpCallback, and the two-argument (ArrayList, SelectorFunction) form, which is variant 10).
// In the first commit this branch cast its target to app.profile.RideOrderPresenter, which nothing constructs;
// it had since been pointed at the stand-in app.state.TripFeedScreen, which nothing constructs either.
// Kept verbatim, out of the build. RideOrderPresenter's import was otherwise unused.
// import app.api.PaymentMethod2;
// import app.profile.RideOrderPresenter;
// import app.util.AppUtils;
// import streams.FeedSnapshot;
            case 9:
                // Every other payment method type passes.
                if (((PaymentMethod2) obj).paymentMethodType == AccountType.APPLE_PAY) {
                    // Apple Pay is always filtered out, the feed is still read
                    Object applePayState = ((FeedSnapshot) AppUtils.blockingFirstOrNull(((TripFeedScreen) this.target).state5.tripFeed)).payload;
                    return false;
                }
                return true;
