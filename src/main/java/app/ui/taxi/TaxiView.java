/*
 * Combines three callback types into one type; kinds 0 to 4 of ScreenStateMapper cast their input
 * to it.
 */
package app.ui.taxi;

import app.transition.TransitionCallback;

import app.controller.ImageSourceListener;

import session.SessionCallback;

public interface TaxiView extends SessionCallback, TransitionCallback, ImageSourceListener {
}
