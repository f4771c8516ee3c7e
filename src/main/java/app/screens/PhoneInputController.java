package app.screens;

import java.util.Locale;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.country.Country;
import app.processor.Processor;
import app.settings.Settings;
import app.tasks.ComponentHolder;
import logging.Logger;
import screens.ScreenArgs;
import screens.ScreenCallbacks;

/**
 * The base of a phone-entry screen's controller (the sign-in phone screen's SmsCodeOnLoginController):
 * the country whose calling code goes before the entered number, the processor the requests go
 * through and what inject fills from its component. The host calls inject before use and onDestroy
 * at the end.
 */
public abstract class PhoneInputController {
    public final Logger logger = Logger.forClass(this.getClass());
    public final ComponentHolder router;
    public final String screenName;
    public final ScreenCallbacks screenCallbacks;
    public final ScreenArgs screenArgs;
    /** The holder's processor; null while the app has not started it. */
    public final Processor processor;
    /** The selected country; at first the device's region. */
    public final Country country = new Country();
    public Settings settings;
    public usecase.UseCaseAdapter codeSender;
    public Object phoneFormatter;

    protected PhoneInputController(ComponentHolder router, String screenName, ScreenCallbacks screenCallbacks,
            ScreenArgs screenArgs, Object unusedFirst, Object unusedSecond) {
        this.router = router;
        this.screenName = screenName;
        this.screenCallbacks = screenCallbacks;
        this.screenArgs = screenArgs;
        this.processor = router.processor;
        country.dialCode = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
    }

    /** The user has entered the national part of a phone number. */
    public abstract void onPhoneEntered(String phone);

    public abstract String getControllerName();

    /** Fills the members the screen needs from the processor's component. */
    public abstract void inject();

    /** The screen has ended; the base holds nothing to release. */
    public void onDestroy() {
    }
}
