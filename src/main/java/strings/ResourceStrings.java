package strings;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The app's LocalizedStrings (and the screens' texts, app.route.RouteInfo, and the settings menu's), and the common button labels (texts.CommonTexts) and the order details screen's (app.strings.Strings): each text is the string resource of the method's name, formatted with
 * the call's arguments. A text that has no resource yet shows its name as words (a placeholder), then
 * its arguments. A list of items gives an empty list.
 */
public final class ResourceStrings implements InvocationHandler {
    public final Context context;

    private ResourceStrings(Context context) {
        this.context = context;
    }

    public static LocalizedStrings create(Context context) {
        return (LocalizedStrings) Proxy.newProxyInstance(LocalizedStrings.class.getClassLoader(),
                new Class<?>[]{LocalizedStrings.class, app.route.RouteInfo.class, labels.LayoutStrings.class, localization.Strings.class, MainStrings.class, app.strings.MenuStrings.class, app.routing.Route.class, PaymentStrings.class, texts.CommonTexts.class, app.strings.Strings.class, texts.CommonStrings.class, texts.TariffStrings.class}, new ResourceStrings(context));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "ResourceStrings";
        }
        if (method.getReturnType() == java.util.List.class) {
            // A screen's list of items (its card's or footer's): no texts are known for them.
            return new java.util.ArrayList<>();
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id != 0) {
            return args == null ? context.getString(id) : context.getString(id, args);
        }
        String words = name.replaceAll("([a-z])([A-Z0-9])", "$1 $2").toLowerCase();
        StringBuilder text = new StringBuilder(Character.toUpperCase(words.charAt(0)) + words.substring(1));
        if (args != null) {
            for (Object arg : args) {
                text.append(' ').append(arg);
            }
        }
        return text.toString();
    }
}
