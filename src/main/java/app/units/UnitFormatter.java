package app.units;

import android.content.Context;

import app.message.MeasurementSystem;

/** Formats distances and speeds in the user's measurement system (metric or imperial). */
public final class UnitFormatter {

    public final MeasurementSystem system;
    public final Context context;
    public final Object settings;

    public UnitFormatter(MeasurementSystem system, Context context, Object settings) {
        this.system = system;
        this.context = context;
        this.settings = settings;
    }
}
