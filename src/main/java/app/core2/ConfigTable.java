package app.core2;

// Posted when a BackgroundLifecycleBinder is created; kind 1 counts the start of its thread.
public final class ConfigTable implements Runnable {
    public final BackgroundLifecycleBinder binder;
    public final int kind;

    public ConfigTable(BackgroundLifecycleBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            binder.setCount(binder.getCount() + 1);
        }
    }
}
