package app.base;

import app.api.VehicleType;
import app.context.OrderContext;
import app.core.OrderRecord;
import app.format.DistanceUnits;
import app.format.DurationFormat;
import app.message.Measurement;
import app.message.MeasurementSystem;
import strings.LocalizedStrings;
import app.screen2.BaseScreen;

import java.util.Collections;
import java.util.Locale;

import android.icu.text.MeasureFormat;
import android.icu.util.MeasureUnit;

/**
 * Base of the order screens' presenters. Subclasses supply the event stream, the bound model and
 * the event handling of MeasurementSession; the order screen hands them the chosen vehicle type.
 */
public abstract class BaseFragment extends BaseScreen {
    /** Set by OrderScreen.setPickupInfo while this presenter is the main controller; null before. */
    public VehicleType vehicleType;

    public BaseFragment(OrderRecord record) {
        super(record);
    }

    /** For a screen built from its order context alone: no holder and no clock. */
    public BaseFragment(OrderContext context) {
        super(Collections.emptyList(), null, context);
    }

    /** The texts of the current locale, from the screen's order context. */
    public LocalizedStrings strings() {
        return context.strings();
    }

    /** The same texts, under the name the payment-method rows use. */
    public LocalizedStrings labels() {
        return strings();
    }

    /** Formats this screen's durations (whole minutes) with its texts. */
    public DurationFormat durationFormat() {
        return new DurationFormat(strings());
    }

    /**
     * The units distances are shown in for a unit system: yards and miles for an imperial one,
     * metres and kilometres otherwise, named by the platform's short unit names, with this
     * screen's number format.
     */
    public DistanceUnits distanceFormat(Object unitSystem) {
        boolean imperial = unitSystem == MeasurementSystem.IMPERIAL || unitSystem == Measurement.IMPERIAL;
        MeasureFormat names = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT);
        return new DistanceUnits(imperial,
                names.getUnitDisplayName(imperial ? MeasureUnit.YARD : MeasureUnit.METER),
                names.getUnitDisplayName(imperial ? MeasureUnit.MILE : MeasureUnit.KILOMETER),
                formatContext.numbers());
    }
}
