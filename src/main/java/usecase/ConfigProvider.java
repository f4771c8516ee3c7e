package usecase;

import config.ReadableConfig;

/** Something that holds the configuration of a camera use case and hands it out for reading. */
public interface ConfigProvider {
    ReadableConfig getConfig();
}
