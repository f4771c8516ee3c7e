package icons;

import java.util.Locale;

import app.data2.EmptyDataSource;
import com.itsmyride.passenger.R;

/**
 * The app's icons from its drawable resources: the icon "CROSS" is the drawable ic_cross, and
 * "IC_COPY" the drawable ic_copy. A name with no such drawable gives null.
 */
public final class ResourceIcons implements IconProvider {
    public static final ResourceIcons INSTANCE = new ResourceIcons();

    @Override
    public EmptyDataSource get(String name) {
        if (name == null) {
            return null;
        }
        String resource = name.toLowerCase(Locale.ROOT);
        if (!resource.startsWith("ic_")) {
            resource = "ic_" + resource;
        }
        try {
            return new EmptyDataSource(R.drawable.class.getField(resource).getInt(null));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
