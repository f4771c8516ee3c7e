/*
 * Runs the screen where a bonus is added to an order's price. The constructor builds the bonus
 * choices from the given amounts, putting a zero choice first and giving every choice the price's
 * currency. subscribeToEvents sends the view the starting estimate and the choices. onEvent either
 * stores a new selected bonus and re-sends the estimate, or sets a final selection and closes the
 * screen. selectedBonus is shared by onEvent and computeEstimatedCost, and the finished flag makes
 * sure finish2 runs at most once across all closing events.
 */
package app.presenters;

import protocol.Service;

import app.core.OrderRecord;
import app.action.ActionEvent;
import action.ActionPayload;
import app.adapters.BonusItemBinder;
import app.checkout.CheckoutViews;
import app.checkout.CheckoutFragment;
import app.di.AppComponent2;
import app.event.BonusAction;
import app.event.BonusEvent;
import app.tasks.ComponentHolder;
import app.checks.Checks;
import app.message.Currency2;
import app.message.Money;
import app.order.tracking.ResultMapper;
import app.orderstate.OrderScreen;
import app.pricing.RateOption;
import app.transition.TransitionType;
import app.ui.model.BonusInfo;
import app.ui.model.EstimateCommand;
import app.ui.model.ServiceWithPrice;

import java.util.ArrayList;
import java.util.List;

public final class BonusPresenter extends OrderScreen {
    /**
     * Set just before the first finish2 call so that repeated skip, clear or confirm events do not
     * close the screen twice.
     */
    public boolean finished = false;
    /**
     * Starts as zero in the base currency. onEvent sets it to null (case 0), resets it to zero
     * (case 1) or replaces it with the event's value (case 2).
     */
    public Money selectedBonus;
    public final Service resources;
    public final Money baseCost;
    /**
     * Bonus choices in display order: a zero amount, then each constructor amount in the order
     * given. For example, [50, 100] becomes 0, 50, 100.
     */
    public final ArrayList bonusSteps;

    public BonusPresenter(ComponentHolder screenHost, List list, RateOption pricingInfo) {
        super(screenHost);
        Long zero;
        Money cost;
        Currency2 currency;
        // The currency comes from the tariff price and is reused for the zero bonus and for every
        // step, so all amounts share one currency.
        selectedBonus = new Money(zero = Long.valueOf(0L), currency = (cost = pricingInfo.price).currency);
        resources = pricingInfo.tariff;
        baseCost = cost;
        ArrayList steps = new ArrayList<>();
        // The zero step is always added first, so index 0 always exists, even when the list is
        // empty.
        steps.add(new Money(zero, currency));
        for (Long amount : (List<Long>) list) {
            steps.add(new Money(amount, currency));
        }
        bonusSteps = steps;
        argumentFactory = new ResultMapper(16);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        emitIntentWithData(EstimateCommand.SET_ESTIMATED_COST, computeEstimatedCost());
        ArrayList bonusSteps = this.bonusSteps;
        // The initial selection shown is the amount of step 0, which is always zero.
        BonusInfo bonusInfo = new BonusInfo(((Money) bonusSteps.get(0)).amount, bonusSteps);
        emitIntentWithData(EstimateCommand.SHOW_BONUS_INFO, bonusInfo);
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        OrderRecord dispatcher = component.serviceComponent.getOrderRepository();
        Checks.checkNotNull(dispatcher);
        CheckoutFragment checkoutPresenter = new CheckoutFragment(dispatcher, 0);
        CheckoutViews layout = (CheckoutViews) checkoutPresenter.presenter;
        layout.footerLabel.setText(checkoutPresenter.texts().bonusFooter());
        layout.headerLabel.setText(checkoutPresenter.texts().bonusHeader());
        layout.skipButton.setText(checkoutPresenter.context.commonTexts().skip());
        layout.titleLabel.setText(checkoutPresenter.texts().bonusTitle());
        layout.confirmBonusButton.setText(checkoutPresenter.texts().bonusConfirm());
        layout.bonusList.setItemBinder(new BonusItemBinder(checkoutPresenter, 28));
        rootPresenter = checkoutPresenter;
    }

    /**
     * Adds the selected bonus to the base price and labels the sum with the base currency. For
     * example, base 500 plus bonus 100 gives 600, paired with the tariff service.
     */
    public final ServiceWithPrice computeEstimatedCost() {
        Money baseCost = this.baseCost;
        long baseAmount = baseCost.amount;
        Long total = selectedBonus.amount + baseAmount;
        Currency2 currency = baseCost.currency;
        Money estimatedCost = new Money(total, currency);
        Service resources = this.resources;
        return new ServiceWithPrice(resources, estimatedCost);
    }

    @Override
    public final void onEvent(ActionEvent event) {
        ActionPayload payload = (BonusEvent) event;
        int ordinal = ((BonusAction) payload.type).ordinal();
        // Case 0 clears the bonus and closes. Case 1 resets it to zero and closes. Case 2 selects
        // a bonus and stays open. Case 3 closes and keeps the current bonus. Any other ordinal
        // does nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // The chosen Money is stored before computeEstimatedCost runs, so the new
                    // estimate already includes it. The screen stays open so the user can pick
                    // again.
                    Money bonus = selectedBonus = (Money) payload.value;
                    emitIntentWithData(EstimateCommand.UPDATE_BONUS_INFO, bonus.amount);
                    emitIntentWithData(EstimateCommand.SET_ESTIMATED_COST, computeEstimatedCost());
                    return;
                }
                // Confirm keeps whatever bonus was last selected, and the finished flag blocks a
                // second close.
                if (ordinal == 3 && !finished) {
                    finished = true;
                    finish2();
                    return;
                }
            } else {
                // A fresh zero in the base currency replaces the previous choice before the screen
                // closes.
                selectedBonus = new Money(Long.valueOf(0L), baseCost.currency);
                if (!finished) {
                    finished = true;
                    finish2();
                    return;
                }
            }
        } else {
            // Null here marks the bonus as cleared rather than set to zero. This differs from case
            // 1.
            selectedBonus = null;
            if (!finished) {
                finished = true;
                finish2();
            }
        }
    }

    @Override
    public final TransitionType getLayoutDirection() {
        // The screen enters and leaves with a fade.
        return TransitionType.FADE;
    }
}
