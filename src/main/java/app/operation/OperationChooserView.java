/*
 * Marker type for the operation chooser's view, adding nothing to TransitionTarget.
 */
package app.operation;

import app.transition.TransitionTarget;

public interface OperationChooserView extends TransitionTarget
{
}
