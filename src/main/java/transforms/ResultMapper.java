package transforms;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import app.account.model.FawryAccountMessage;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * Reads the result of a screen or payment step that a flow launched. As a filter it lets a result
 * through when there is one (a present Optional, TRUE, any other non-null value); as a flat-map
 * it turns the result into a stream of its value (empty when there is none).
 * Kinds 16 and 17 read a Fawry account lookup instead: its account name, or its ride; kind 25
 * passes the result on unchanged. Kinds 13 and 14 read the finished coupon and card top-up screens'
 * wallet (their request's), which the wallet flow's last step selects.
 */
public final class ResultMapper implements Function, Predicate, z50.i_2 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        if (result instanceof Optional) {
            return ((Optional) result).isPresent();
        }
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        return result != null;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 16:
                return ((FawryAccountMessage) result).accountName;
            case 17:
                return ((FawryAccountMessage) result).a;
            case 13:
                return Observable.fromNullable(((app.presenters.CouponActivationPresenter) result).couponParams.merchant);
            case 14:
                return Observable.fromNullable(app.message.Address2.of(((app.screens.TopUpController) result).paymentState.wallet.id));
            case 25:
                // The top-up flow's result goes on as it is.
                return result;
            default:
                if (result instanceof ActivityObservable) {
                    return result;
                }
                if (result instanceof Optional) {
                    return Observable.fromNullable(((Optional) result).orElse(null));
                }
                return result == null ? Observable.empty() : Observable.just(result);
        }
    }

    @Override
    public Object apply_2(Object result) {
        return apply(result);
    }
}
