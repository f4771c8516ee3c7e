/*
 * Packs many small accessors into one Function: the variant fixed at construction picks the branch
 * of apply, which casts its argument to the host type that branch expects and returns one value
 * from it. Variants 0 to 8 read a ScreenComponent's getters, 9 and 10 the add-promo screen's code
 * field and add button, 11 a CheckoutNavigation's presenter view, 12 to 17 the bonus-for-driver
 * screen's widgets, 18 and 25 a stored value, 23 and 24 the cancel-order screen's widgets, 26
 * wraps a string in a cancel event, and 27, 28 and the default serve the default-tip screen.
 */
package app.screen;

import app.api.ApiAccountInfo;
import app.async.AndroidListScreen;
import app.async.RecyclerListView;
import app.checkout.CheckoutNavigation;
import app.collections.LazyValue;
import app.dispatch4.ScheduleCallback;
import app.event.CancelReasonAction;
import app.event.EnumObjectEvent11;
import app.notification.ActivityCallback;
import app.trip.model.BonusItemData;
import app.ui.binding.ConfirmButtonBinder;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.util3.MapEntry;

import com.lanviren.taxi.customer.view.CustomerAddPromoActivity;
import com.lanviren.taxi.customer.view.CustomerBonusForDriverActivity;
import promo.AddPromoView;
import com.lanviren.taxi.customer.view.CustomerCancelOrderActivity;
import com.lanviren.taxi.customer.view.CustomerDefaultTipActivity;

import java.util.function.Function;

import bottomsheet.ActivityPresenter;

public final class ScreenComponentGetter implements Function {
    /**
     * Selects the branch of apply; it never changes after construction, so one instance always
     * returns the same kind of value.
     */
    public final int variant;


    public ScreenComponentGetter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument of the wrong type for the variant throws ClassCastException, and a null
        // argument throws NullPointerException in each branch that reads a member of it.
        switch (this.variant) {
            // Variants 0 to 8 follow ScreenComponent's declaration order, so, for example, variant
            // 3 returns getFormatter() and variant 8 returns getMapper().
            case 0:
                return ((ScreenComponent) obj).getCoordinator();
            case 1:
                return ((ScreenComponent) obj).getRouter();
            case 2:
                return ((ScreenComponent) obj).getRepository();
            case 3:
                return ((ScreenComponent) obj).getFormatter();
            case 4:
                return ((ScreenComponent) obj).getCamera();
            case 5:
                return ((ScreenComponent) obj).getInteractor();
            case 6:
                return ((ScreenComponent) obj).getValidator();
            case 7:
                return ((ScreenComponent) obj).getNavigator();
            case 8:
                return ((ScreenComponent) obj).getMapper();
            // Variants 9 and 10 cast through AddPromoView to CustomerAddPromoActivity, so the
            // argument must be that activity; the value held by its LazyValue field is returned,
            // for example the code field as a TextFieldBinder for variant 9.
            case 9:
                AddPromoView addPromoHost = (AddPromoView) obj;
                return (TextFieldBinder) ((LazyValue) ((CustomerAddPromoActivity) addPromoHost).codeField).getValue();
            case 10:
                AddPromoView addPromoHost2 = (AddPromoView) obj;
                return (TextWidget) ((LazyValue) ((CustomerAddPromoActivity) addPromoHost2).addButton).getValue();
            // Accepts any CheckoutNavigation that is also an ActivityPresenter and returns its
            // presenter view, without needing the bonus-for-driver activity that cases 12 to 17
            // require.
            case 11:
                return ((ActivityPresenter) (CheckoutNavigation) obj).getView();
            case 12:
                // Cases 12 to 17, 23, 24, 28 and the default cast the host on to its concrete
                // activity and unwrap the field from its LazyValue.
                CheckoutNavigation checkoutNavigation = (CheckoutNavigation) obj;
                return (TextWidget) ((LazyValue) ((CustomerBonusForDriverActivity) checkoutNavigation).skipButton).getValue();
            case 13:
                CheckoutNavigation checkoutNavigation2 = (CheckoutNavigation) obj;
                return (TextViewBinder) ((LazyValue) ((CustomerBonusForDriverActivity) checkoutNavigation2).titleLabel).getValue();
            case 14:
                CheckoutNavigation checkoutNavigation3 = (CheckoutNavigation) obj;
                return (TextViewBinder) ((LazyValue) ((CustomerBonusForDriverActivity) checkoutNavigation3).subtitleLabel).getValue();
            case 15:
                CheckoutNavigation checkoutNavigation4 = (CheckoutNavigation) obj;
                return (TextViewBinder) ((LazyValue) ((CustomerBonusForDriverActivity) checkoutNavigation4).descriptionLabel).getValue();
            case 16:
                CheckoutNavigation checkoutNavigation5 = (CheckoutNavigation) obj;
                return (ConfirmButtonBinder) ((LazyValue) ((CustomerBonusForDriverActivity) checkoutNavigation5).confirmButton).getValue();
            case 17:
                CheckoutNavigation checkoutNavigation6 = (CheckoutNavigation) obj;
                return (AndroidListScreen) ((LazyValue) ((CustomerBonusForDriverActivity) checkoutNavigation6).bonusList).getValue();
            // Variants 18 and 25 read a plain holder: a BonusItemData's value as it is, and a
            // MapEntry's value cast to ApiAccountInfo, which throws if the entry holds another
            // type.
            case 18:
                BonusItemData bonusItemData = (BonusItemData) obj;
                return bonusItemData.value;
            // Variants 23 and 24 need a CustomerCancelOrderActivity and return its title label and
            // its reasons list.
            case 23:
                ScheduleCallback scheduleCallback = (ScheduleCallback) obj;
                return (TextViewBinder) ((LazyValue) ((CustomerCancelOrderActivity) scheduleCallback).titleLabel).getValue();
            case 24:
                ScheduleCallback scheduleCallback2 = (ScheduleCallback) obj;
                return (RecyclerListView) ((LazyValue) ((CustomerCancelOrderActivity) scheduleCallback2).reasonsList).getValue();
            case 25:
                MapEntry entry = (MapEntry) obj;
                return (ApiAccountInfo) entry.value;
            // Builds an event instead of reading one: the string becomes the text of a
            // CANCEL_ORDER_WITH_TEXT action, so "too late" gives an event carrying that action and
            // "too late".
            case 26:
                String str = (String) obj;
                return new EnumObjectEvent11(CancelReasonAction.CANCEL_ORDER_WITH_TEXT, str);
            // Variants 27, 28 and the default all take an ActivityCallback; 27 needs it to be an
            // ActivityPresenter and returns its view, while the other two need the
            // CustomerDefaultTipActivity itself.
            case 27:
                return ((ActivityPresenter) (ActivityCallback) obj).getView();
            case 28:
                return (TextWidget) ((LazyValue) ((CustomerDefaultTipActivity) (ActivityCallback) obj).saveButton).getValue();
            // Every variant not matched above, including 19 to 22, negative values and anything
            // above 28, lands here and returns the default-tip screen's tips list.
            default:
                return (AndroidListScreen) ((LazyValue) ((CustomerDefaultTipActivity) (ActivityCallback) obj).tipsList).getValue();
        }
    }
}
