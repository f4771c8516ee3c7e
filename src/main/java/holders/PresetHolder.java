package holders;

import presets.Preset;

/** Holds the chosen preset; null means none was chosen. */
public final class PresetHolder {
    public Preset preset;

    public PresetHolder(Preset preset) {
        this.preset = preset;
    }
}
