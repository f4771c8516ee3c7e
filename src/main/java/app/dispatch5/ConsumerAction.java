/*
 * A Consumer that picks its work from branch and keeps that branch's arguments in source, label
 * and extra, cast back in accept. Branch 0 stores an integer code with its log key in a
 * HashCodeIndex. Branch 1 fills analytics parameters with the phone country code, phone type and
 * source screen. Any other branch turns a (menu item type, payload) pair into a drawer option and
 * adds it to either the regular list or the driver list.
 */
package app.dispatch5;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.function.Consumer;

import app.analytics.EventParams;
import analytics.PhoneInfo;
import app.drawer.MenuItem2;
import app.drawer.MenuPresenter;
import app.message.Money;
import app.format.NumberFormatter;
import app.context.OrderContext;
import app.util3.MapEntry;
import menu.item.BadgeItem;
import menu.item.ProfileItem;
import menu.item.StyledItem;

public final class ConsumerAction implements Consumer{

  public final Object source;
  public final Serializable label;
  public final Serializable extra;
  public final int branch;

  public ConsumerAction(Object source, Serializable label, Serializable extra, int b){
    branch = b;
    this.source = source;
    this.label = label;
    this.extra = extra;
  }

  /**
   * This form always takes branch 1. The country code goes into extra, the phone info into source
   * and the screen name into label.
   */
  public ConsumerAction(String a, PhoneInfo b, String c){
    branch = 1;
    extra = a;
    source = b;
    label = c;
  }

  @Override
  public final void accept(Object arg){
    switch(branch){
      case 0:
      {
        HashCodeIndex i = (HashCodeIndex)source;
        Integer hc = (Integer)label;
        String k = (String)extra;
        Integer c = (Integer)arg;
        // The entry keeps the log key as its value; LogTaskStep scans these values to find the
        // code of a key. Putting a code that already exists replaces the old entry.
        i.entriesByCode.put(hc, new MapEntry(c, k));
        return;
      }
      case 1:
      {
        String countryCode = (String)extra;
        PhoneInfo info = (PhoneInfo)source;
        String source = (String)label;
        EventParams p = (EventParams)arg;
        p.putString("phone_countrycode", countryCode);
        p.putValue(info, "phone_type");
        p.putString("source_screen", source);
        return;
      }
      default:
      {
        MenuPresenter p = (MenuPresenter)source;
        LinkedList regularOptions = (LinkedList)label;
        LinkedList driverOptions = (LinkedList)extra;
        // The payload type depends on the menu item: a Float balance, a Boolean flag, a String, or
        // a MapEntry of Money and Boolean.
        MapEntry entry = (MapEntry)arg;
        MenuItem2 type = (MenuItem2)entry.key;
        Object item = entry.value;
        OrderContext dispatcher = p.orderContext;
        String text = null;
        menu.item.MenuItem2 option;
        // cases follow the declaration order of MenuItem2
        switch(type.ordinal()){
          case 0:
            // A null balance leaves text null, so the profile option has no subtitle.
            if(item != null){
              NumberFormatter formatter = dispatcher.numberFormatter();
              double balance = ((Float)item).floatValue();
              text = formatter.getFormat(2, 2, false).format(balance);
            }
            option = new ProfileItem(type, dispatcher.texts().profileTitle(), text);
            break;
          case 1:
            option = new StyledItem(type, "IC_NOTIFICATIONS",
              dispatcher.notificationTexts().notificationsTitle(), null, ((Boolean)item).booleanValue());
            break;
          case 2:
          {
            // A String payload is shown as is. Otherwise a non-null Money is shown formatted. If
            // there is no Money, a badge is shown: walletBadge when the paired Boolean is true,
            // and no badge text (null) when it is false or the whole payload is null.
            if(item instanceof String){
              option = new StyledItem(type, "IC_WALLET_SMALL", p.createState().walletTitle(), (String)item, false);
              break;
            }
            Boolean isPrimary = Boolean.FALSE;
            MapEntry money = (MapEntry)item;
            if(money != null){
              Money m = (Money)money.key;
              if(m != null){
                option = new StyledItem(type, "IC_WALLET_SMALL", p.createState().walletTitle(),
                  dispatcher.moneyFormatter().formatMoney(m), false);
                break;
              }
              // When the Money is null, this Boolean is unboxed just below, so it must not be
              // null.
              isPrimary = (Boolean)money.value;
            }
            option = new BadgeItem(type, "IC_WALLET_SMALL", p.createState().walletTitle(),
              isPrimary.booleanValue() ? p.createState().walletBadge():text);
            break;
          }
          case 3:
            option = new StyledItem(type, "IC_MY_ORDERS", p.createState().myOrdersTitle());
            break;
          case 4:
            option = new StyledItem(type, "IC_PROMO", p.createState().promoTitle());
            break;
          case 5:
            option = new StyledItem(type, "IC_SETTINGS", dispatcher.texts().settingsTitle());
            break;
          case 6:
            option = new StyledItem(type, "IC_APP_FEEDBACK", dispatcher.texts().feedbackTitle());
            break;
          case 7:
            option = new BadgeItem(type, "IC_DRIVER", p.createState().driverTitle(),
              ((Boolean)item).booleanValue() ? "Ad":text);
            break;
          default:
            // A menu item type outside the eight handled ordinals fails loudly instead of being
            // dropped.
            throw new IllegalStateException("Unexpected value: " + type);
        }
        // Only BECOME_A_DRIVER goes to the driver list. Both lists keep the order of the calls.
        if((MenuItem2)option.type != MenuItem2.BECOME_A_DRIVER)
          regularOptions.add(option);
        else driverOptions.add(option);
        return;
      }
    }
  }
}
