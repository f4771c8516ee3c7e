package app.jobs;

import app.devices.ConfigHolder;
import app.modules.ModuleHost;

/**
 * Runs the work of a component; the kind tells which (15: the config controller's work; 3: a module's
 * work, with its config, its host and a flag that is kept as given).
 */
public final class TaskRunner {
    public final int kind;
    public final ConfigHolder config;
    public final ModuleHost host;
    public final boolean flag;

    public TaskRunner(int kind) {
        this(kind, null, null, false);
    }

    public TaskRunner(int kind, ConfigHolder config, ModuleHost host, boolean flag) {
        this.kind = kind;
        this.config = config;
        this.host = host;
        this.flag = flag;
    }
}
