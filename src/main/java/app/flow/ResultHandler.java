package app.flow;

import app.callbacks.BaseHost;
import app.transition.TransitionType;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

import java.util.function.Consumer;

/**
 * Launcher of a child screen opened through navigation.ObservableFactory: it gets the request
 * code and hands it on to the host's navigator, which starts the screen. The kind (3 time offset,
 * 9 phone verification, 17 image viewer, 24 in-app browser) tells the owners' child screens apart.
 */
public final class ResultHandler implements Consumer<Integer> {
    public final Object host;
    public final int kind;

    public ResultHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Integer requestCode) {
        Object navigator = host instanceof BaseHost ? ((BaseHost) host).navigator : host;
        // The documents screens' image (17) and link (24): the image viewer and the in-app browser open with the code.
        if ((kind == 17 || kind == 24) && navigator instanceof app.navigation2.ActivityNavigator) {
            ((app.navigation2.ActivityNavigator) navigator).launchActivity(kind == 17 ? ViewImageActivity.class : WebBrowserActivity.class,
                    requestCode, kind == 17 ? TransitionType.TO_BOTTOM : TransitionType.RIGHT_TO_LEFT);
            return;
        }
        if (navigator instanceof Consumer) {
            ((Consumer<Object>) navigator).accept(requestCode);
        } else if (navigator instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) navigator).accept(requestCode);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        } else if (navigator instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) navigator).invoke(requestCode);
        }
    }
}
