/*
 * Holds the presenter slots for one order screen on top of a session host. Each field starts null
 * and is filled in from outside this class, so readers must expect null until then.
 */
package app.order4;

import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.ModePresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextPresenter;

import session.BaseSessionHost;

public final class OrderScreenConfig extends BaseSessionHost {
   public ListPresenter pickupConfig;
   public BindablePresenter routeConfig;
   public TextPresenter textPresenterA;
   public SimplePresenter simplePresenterA;
   public TextPresenter priceConfig;
   public SimplePresenter simplePresenterB;
   public TextPresenter textPresenterB;
   public HeaderField headerField;
   public SimplePresenter simplePresenterC;
   public SimplePresenter simplePresenterD;
   public SimpleTextPresenter simpleTextPresenterA;
   public SelectPresenter selectPresenter;
   public SimplePresenter simplePresenterE;
   public ModePresenter modePresenterA;
   public SimpleTextPresenter simpleTextPresenterB;
   public SimplePresenter simplePresenterF;
   public ListPresenter baseConfig;
   public ModePresenter modePresenterB;

   /**
    * The registry is handed straight to the base host. No presenter is created here.
    */
   public OrderScreenConfig(ListenerRegistry registry) {
      super(registry);
   }
}
