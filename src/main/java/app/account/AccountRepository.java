package app.account;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.ApiClient;
import reactive.Observable;
import subjects.ValueSubject;
import w50.g_2;

/**
 * The passenger's payment accounts, kept by their reference and loaded through the API client.
 * find gives one account (empty when unknown); observe gives the list, first when it is set and
 * again on every change.
 */
public class AccountRepository {
    public final ApiClient client;
    private final Map<Object, Object> accounts = new LinkedHashMap<>();
    private final ValueSubject updates = ValueSubject.create();
    /** The user's account as last updated, or null before any update. */
    public volatile Object currentAccount;

    public AccountRepository(ApiClient client) {
        this.client = client;
    }

    /** Replaces all accounts with the loaded ones. */
    public void setAll(Map<?, ?> loaded) {
        synchronized (accounts) {
            accounts.clear();
            accounts.putAll(loaded);
        }
        publish();
    }

    public void put(Object ref, Object account) {
        synchronized (accounts) {
            accounts.put(ref, account);
        }
        publish();
    }

    public g_2 find(Object ref) {
        synchronized (accounts) {
            return g_2.m(accounts.get(ref));
        }
    }

    /**
     * The user's account as the server returned it after an update (the referral code's answer):
     * kept as the current account; the Single gives it on.
     */
    public reactive.Single updateAccount(Object account) {
        currentAccount = account;
        return reactive.Single.just(account);
    }

    public Observable observe() {
        return Observable.wrap(updates);
    }

    private void publish() {
        ArrayList<Object> list;
        synchronized (accounts) {
            list = new ArrayList<>(accounts.values());
        }
        updates.onNext(list);
    }
}
