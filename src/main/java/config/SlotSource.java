package config;

/** A source of camera configuration slots; a registered callback hears each slot it provides. */
public interface SlotSource {
    void register(Object callback);
}
