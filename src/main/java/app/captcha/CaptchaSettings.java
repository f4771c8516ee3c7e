package app.captcha;

import java.util.Map;

/** The captcha a screen asks for: the site key and any extra parameters sent with it. */
public interface CaptchaSettings {
    String siteKey();

    Map<?, ?> extraParams();
}
