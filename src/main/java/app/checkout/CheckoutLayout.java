package app.checkout;

import app.ui.binding.TextViewBinder;

/** The texts of the checkout bonus layout: title, header, footer and its two buttons. */
public class CheckoutLayout {
    public TextViewBinder titleLabel;
    public TextViewBinder headerLabel;
    public TextViewBinder footerLabel;
    public TextViewBinder skipButton;
    public TextViewBinder confirmBonusButton;
}
