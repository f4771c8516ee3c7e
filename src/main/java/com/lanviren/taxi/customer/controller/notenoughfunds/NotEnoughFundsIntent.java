package com.lanviren.taxi.customer.controller.notenoughfunds;

/**
 * What the user asks for on the not-enough-funds page; the page's content hands each one to
 * NotEnoughFundsActivity.handleIntent.
 */
public enum NotEnoughFundsIntent {
    TOP_UP,
    CHANGE_PAYMENT_METHOD,
    BACK
}
