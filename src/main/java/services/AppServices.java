package services;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.data2.MainThreadHandler;
import app.phone.metadata.ScreenRouter;
import app.streams.Stream2;
import deviceinfo.DeviceInfo;
import geoservice.GeoService;
import mapkit.MapProvider;
import reactive.Clock;

/**
 * The app-wide services that screens are given: navigation, maps and location, device details,
 * the clock and main-thread handler, and phone number parsing. Each holds what was set.
 */
public class AppServices {
    public ScreenRouter router;
    /** The processor's app component, which the main screen's order stream is built from. */
    public app.di.AppComponent appComponent;
    public GeoService geoService;
    public Object mapSettings;
    public MapProvider mapProvider;
    public Provider<DeviceInfo> deviceInfo;
    public final Stream2 permissionResults = new Stream2();
    public Clock clock;
    public MainThreadHandler mainHandler;
    public PhoneNumbers phoneNumbers;
    public Object activityProvider;
    public Object permissionChecker;
    public Object locationManager;
    /** Listeners of map events, in the order they were registered. */
    public final List<Object> mapListeners = new ArrayList<>();

    /**
     * The services of the app's processor, built once with it: its navigator of the location settings,
     * permission requester, device-state monitor, main-thread handler and scheduler, phone number
     * resolver, and the geocoder of its address look-ups; the map engine is the stand-in.
     */
    public AppServices(app.processor.Processor processor) {
        router = new ScreenRouter(new ScreenRouter.Config(null));
        appComponent = processor.appComponent;
        geoService = (GeoService) processor.emitter.source;
        mapProvider = new mapkit.MapEngineStandIn();
        deviceInfo = DeviceInfo::new;
        clock = processor.getLocationSettings();
        mainHandler = processor.getHandler();
        phoneNumbers = text -> processor.getAnalytics().createFromInternational(text);
        activityProvider = processor.getLocationProvider();
        permissionChecker = processor.getPreferences();
        locationManager = processor.getConfigStore();
    }

    /** Parses phone numbers typed by the user. */
    public interface PhoneNumbers {
        /** The number parsed from international text, or null when it is not one. */
        Object parseInternational(String text);
    }

    public MapProvider getMapProvider() {
        return mapProvider;
    }

    public permissions.LocationSettingsNavigator getActivityProvider() {
        return (permissions.LocationSettingsNavigator) activityProvider;
    }

    public location.PermissionManager getPermissionChecker() {
        return (location.PermissionManager) permissionChecker;
    }

    public provider.DeviceLocationStatus getLocationManager() {
        return (provider.DeviceLocationStatus) locationManager;
    }

    public void registerMapListener(Object listener) {
        if (listener != null && !mapListeners.contains(listener)) {
            mapListeners.add(listener);
        }
    }

    public MainThreadHandler mainHandler() {
        return mainHandler;
    }

    public PhoneNumbers phoneNumbers() {
        return phoneNumbers;
    }
}
