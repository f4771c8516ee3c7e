package navigation;

import app.util3.ClockOffset;
import core.Settings;
import app.sync.SubjectProvider;
import options.Config;
import presenters.NavigationPresenter;
import reactive.Clock;

/**
 * Builds the navigation screen: holds what the screen needs (network settings, clock, credentials,
 * later the theme, settings store and clock offset) and the screen's view with its toolbar.
 */
public final class NavigationBuilder {
    /** Turns an icon name (such as "ARROW_LEFT") into the icon the toolbar shows. */
    public interface IconResolver {
        Object resolve(String name);
    }

    /** The screen's title. */
    public interface Title {
        CharSequence getTitle();
    }

    /** Supplies the current title. */
    public interface TitleSource {
        Title get();
    }

    /** A toolbar that keeps the icon and title it is given. */
    public static final class HeldToolbar implements NavigationView.Toolbar {
        public Object leftIcon;
        public CharSequence title;

        @Override
        public void setLeftIcon(Object icon) {
            this.leftIcon = icon;
        }

        @Override
        public void setTitle(CharSequence title) {
            this.title = title;
        }
    }

    public final Settings networkClient;
    public final Clock clock;
    public final SubjectProvider credentialStore;
    public final Object view = new NavigationView(new HeldToolbar(), new NavigationPresenter());
    // Icons are named by their key until a resource lookup is set.
    public IconResolver iconResolver = name -> name;
    public TitleSource titleSource = () -> () -> "";
    public Config themeConfig;
    public Settings settings;
    public ClockOffset clockOffset;

    public NavigationBuilder(Settings networkClient, Clock clock, SubjectProvider credentialStore) {
        this.networkClient = networkClient;
        this.clock = clock;
        this.credentialStore = credentialStore;
    }
}
