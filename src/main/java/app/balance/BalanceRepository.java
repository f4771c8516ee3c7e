package app.balance;

import reactive.ActivityObservable;

/** The wallet's balance and its limits, each now and on every change. */
public interface BalanceRepository {
    ActivityObservable observeBalance();

    ActivityObservable observeLimits();
}
