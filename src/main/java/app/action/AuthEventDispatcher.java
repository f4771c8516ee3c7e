/*
 * Routes a SessionState change to one of three handlers chosen by kind. Kind 0 drives an
 * InitializeAppStep, kind 1 completes or resets the steps of a PassengerAddCreditCardController
 * flow, and any other kind passes the state to the target's onNext. The target is cast to the type
 * its kind expects, so a mismatched pair fails with ClassCastException on the first dispatch, not
 * at construction. For kind 1 the credit card step's batchUpdate flag is raised before any step
 * changes, and applyUpdate is called once after the per-state switch.
 */
package app.action;

import java.util.Optional;

import app.api.MigrationStatus;
import app.api.SessionInfo;
import app.controller.Controller;
import app.flow.Step;
import app.payment3.PassengerAddCreditCardController;
import app.session2.SessionState;
import app.status.StatusPresenter;
import app.transition.TransitionType;

public final class AuthEventDispatcher {
    /**
     * Selects the branch in dispatch: 0, 1, or any other value for the onNext path.
     */
    public final int kind;
    public final Object target;

    public AuthEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 and kind 1 both return from inside their case, so only kinds other than 0 and 1 reach
     * the default branch.
     */
    public final void dispatch(SessionState state) {
        switch (kind) {
            case 0: {
                InitializeAppStep step = (InitializeAppStep) target;
                // AppVersionActual completes the step at once. Every other state is handled by
                // ordinal: 1 (only when needsInit is set), 3, 4, 5 and 9 store the state; 6 checks
                // a stored flag; 7 shows a child. Any other ordinal does nothing.
                if (state == SessionState.AppVersionActual) {
                    step.complete();
                } else {
                    int ordinal = state.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 9 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal == 7) {
                                    // An existing controller is finished first, so a second child
                                    // is not shown on top of it.
                                    Controller controller = step.controller;
                                    if (controller != null) {
                                        controller.finish2();
                                    }
                                    if (step.canRun()) {
                                        // The child is shown through the flow's childController,
                                        // and errors are passed through the b60.f_2.f predicate.
                                        // FinallyCompletable wraps ResetStateTask mode 2, which
                                        // clears the step's secondaryController.
                                        reactive.Completable completable = step.requestAsync(new ValueSupplier(step, 3), new PageShowConsumer(step, 1));
                                        predicates.AlwaysTruePredicate errorHandler = b60.f_2.f;
                                        // Calling getClass() on a null reference throws
                                        // NullPointerException here, before the chain is built.
                                        completable.getClass();
                                        reactive.Completable completable1 = com.bumptech.glide.d_2.n(new f60.a_2(3, completable, errorHandler));
                                        ResetStateTask reset = new ResetStateTask(step, 2);
                                        completable1.getClass();
                                        com.bumptech.glide.d_2.n(new app.completables.FinallyCompletable(completable1, reset, 0)).k();
                                    }
                                    // isNewFlow is cleared for ordinal 7 even when canRun is false
                                    // and no child was shown.
                                    step.flow.isNewFlow = false;
                                }
                            } else if (Boolean.parseBoolean(step.navigation.getString("app_update_available_do_not_show_more"))) {
                                step.complete();
                            } else {
                                step.setAppState(state);
                            }
                        } else {
                            step.setAppState(state);
                        }
                    } else if (step.needsInit) {
                        step.setAppState(state);
                    }
                }
                return;
            }
            case 1: {
                // fourth and sixth are local aliases: fourth is the flow's fifthStep, and sixth is
                // its seventhStep, the sign-in step.
                PassengerAddCreditCardController flow = (PassengerAddCreditCardController) target;
                ProfileStep fourth = flow.fifthStep;
                Optional optional = flow.optionalStep;
                SignInStep sixth = flow.seventhStep;
                Step creditCard = flow.creditCardStep;
                // Raised before any complete or reset below, so the final applyUpdate call covers
                // every change made by this case.
                creditCard.batchUpdate = true;
                // For any state outside these eight, the tenth to thirteenth steps are reset
                // before the per-ordinal handling.
                if (state != SessionState.SignedIn && state != SessionState.SigningIn && state != SessionState.NoConnection
                        && state != SessionState.Connected && state != SessionState.InitializingApp && state != SessionState.NewVersionAvailable
                        && state != SessionState.AppVersionActual && state != SessionState.NotActivated) {
                    flow.eleventhStep.reset();
                    flow.twelfthStep.reset();
                    flow.tenthStep.reset();
                    flow.thirteenthStep.reset();
                }
                int ordinal = state.ordinal();
                TransitionType defaultSystem = TransitionType.DEFAULT_SYSTEM;
                TransitionType rightToLeft = TransitionType.RIGHT_TO_LEFT;
                // Several of the cases below deliberately fall through.
                switch (ordinal) {
                    // Ordinals 0 and 1 only pass the session's error text and state to the sign-in
                    // step, and to its dialog when one is shown.
                    case 0:
                    case 1: {
                        String s = flow.host.userSession.errorMessage;
                        sixth.state = state;
                        sixth.tag = s;
                        StatusPresenter dialog = sixth.activeController;
                        if (dialog != null) {
                            dialog.message = s;
                            dialog.update(state);
                        }
                        break;
                    }
                    case 2:
                    case 3:
                    case 10:
                    case 14:
                    case 17:
                    case 18:
                        flow.seventhStep.reset();
                        flow.eighthStep.reset();
                        sixth.reset();
                    case 11:
                    case 13:
                        flow.isNewFlow = false;
                    case 20:
                        // The third step completes only after the second step is done. Otherwise
                        // control goes straight on to case 19.
                        if (flow.secondStep.done) {
                            flow.layoutDirection3 = rightToLeft;
                            flow.thirdStep.complete();
                        }
                    case 19: {
                        flow.layoutDirection3 = rightToLeft;
                        // Every fall-through path ends here. The profile and company steps complete,
                        // and the sixth step takes the session error text.
                        fourth.complete();
                        optional.ifPresent(new EventDispatcher(0));
                        flow.sixthStep.complete();
                        String s = flow.host.userSession.errorMessage;
                        sixth.state = state;
                        sixth.tag = s;
                        StatusPresenter dialog = sixth.activeController;
                        if (dialog != null) {
                            dialog.message = s;
                            dialog.update(state);
                        }
                        // Marked dirty after the error text is stored, so the final applyUpdate
                        // sees the change.
                        creditCard.markDirty();
                        break;
                    }
                    // Resets every step from the second through the eighth and leaves
                    // layoutDirection3 unchanged.
                    case 4:
                    case 5:
                    case 7:
                    case 9:
                        flow.secondStep.reset();
                        flow.thirdStep.reset();
                        fourth.reset();
                        optional.ifPresent(new EventDispatcher(0));
                        flow.sixthStep.reset();
                        sixth.reset();
                        flow.seventhStep.reset();
                        flow.eighthStep.reset();
                        break;
                    // No step changes for these ordinals, but the code still reaches applyUpdate
                    // after the switch.
                    case 6:
                    case 21:
                        break;
                    case 8:
                        flow.secondStep.complete();
                        break;
                    case 12: {
                        // Uses RIGHT_TO_LEFT unless the flow is marked new, in which case it uses
                        // DEFAULT_SYSTEM.
                        flow.layoutDirection3 = !flow.isNewFlow ? rightToLeft : defaultSystem;
                        SessionInfo sessionInfo = flow.host.userSession.sessionInfo;
                        // sessionInfo is used without a null check. With no companies and nothing
                        // pending, the profile and company steps complete; otherwise they are reset.
                        if (sessionInfo.count() == 0 && !sessionInfo.pending) {
                            fourth.complete();
                            optional.ifPresent(new EventDispatcher(0));
                            flow.sixthStep.complete();
                        } else {
                            if (optional.isPresent()) {
                                optional.get().getClass();
                                throw new ClassCastException();
                            }
                            fourth.reset();
                            optional.ifPresent(new EventDispatcher(0));
                            flow.sixthStep.reset();
                        }
                        // The second and third steps complete whichever branch ran above.
                        flow.secondStep.complete();
                        flow.thirdStep.complete();
                        String s = flow.host.userSession.errorMessage;
                        sixth.state = state;
                        sixth.tag = s;
                        StatusPresenter dialog = sixth.activeController;
                        if (dialog != null) {
                            dialog.message = s;
                            dialog.update(state);
                        }
                        sixth.reset();
                        creditCard.markDirty();
                        flow.isNewFlow = false;
                        break;
                    }
                    case 15:
                        // Logged out: the signed-in user's screen (the user info) closes, so the chain can walk back to sign-in.
                        flow.cancelChild();
                        // Uses LEFT_TO_RIGHT, unlike the RIGHT_TO_LEFT used by the fall-through
                        // states.
                        flow.layoutDirection3 = TransitionType.LEFT_TO_RIGHT;
                        flow.secondStep.reset();
                        flow.thirdStep.reset();
                        fourth.reset();
                        optional.ifPresent(new EventDispatcher(0));
                        flow.sixthStep.reset();
                        sixth.reset();
                        flow.seventhStep.reset();
                        flow.eighthStep.reset();
                        break;
                    case 16:
                        flow.secondStep.reset();
                        // Setting isNewFlow here makes later ordinals 12 and 22 choose
                        // DEFAULT_SYSTEM until something clears it.
                        flow.isNewFlow = true;
                        // autoSelect on the profile step is turned off for every migration status
                        // except MIGRATED.
                        if (flow.host.userSession.migrationStatus != MigrationStatus.MIGRATED) {
                            fourth.autoSelect = false;
                        }
                        fourth.reset();
                        optional.ifPresent(new EventDispatcher(0));
                        flow.sixthStep.reset();
                        sixth.reset();
                        flow.seventhStep.reset();
                        flow.eighthStep.reset();
                        break;
                    // Completes the third through sixth steps and the sign-in step. A new sign-in
                    // starts only when the flow is not new and the ninth step is not done.
                    case 22:
                        flow.layoutDirection3 = !flow.isNewFlow ? rightToLeft : defaultSystem;
                        flow.thirdStep.complete();
                        fourth.complete();
                        optional.ifPresent(new EventDispatcher(0));
                        flow.sixthStep.complete();
                        sixth.complete();
                        if (!flow.isNewFlow && !flow.ninthStep.done) {
                            sixth.startSignIn(state);
                        }
                        break;
                    // An unknown ordinal only logs a warning, and applyUpdate still runs below.
                    default:
                        flow.log.warn("Unhandled auth event!");
                }
                // Passes false only when the flow has a child and the sign-in step has no active
                // dialog. For example, a found child with no dialog gives false, and no child
                // gives true.
                creditCard.applyUpdate(flow.childController.findChild(flow) != null && sixth.activeController == null ? false : true);
                return;
            }
            default:
                ((v60.b_2) target).onNext(state);
        }
    }

    /**
     * Builds a kind 2 dispatcher whose target is the value returned by v60.b_2.H(), so dispatch
     * calls onNext on it.
     */
    public AuthEventDispatcher() {
        kind = 2;
        target = v60.b_2.H();
    }
}
