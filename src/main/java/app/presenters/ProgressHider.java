/*
 * Runs as an action that calls setProcessing(false) on a SosPaymentPresenter. Every caseIndex does
 * the same thing, so the index given at construction does not change the effect.
 */
package app.presenters;

import app.functional.ActionCallback;

public final class ProgressHider implements ActionCallback
{
    /* Instances */
    public final int caseIndex;
    public final SosPaymentPresenter target;

    /* Construction */
    public ProgressHider(SosPaymentPresenter target, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /* Basic life-cycle methods */
    @Override
    public final void run()
    {
        switch (caseIndex)
        {
            case 0:
            {
                target.setProcessing(false);
                return;
            }
            default:
            {
                target.setProcessing(false);
                return;
            }
        }
    }
}
