package app.launcher;

/** The Play services check of a launching screen: once services are there, it goes on with the launch. */
public final class ServicesCheck {
    public final ServicesActivity activity;
    private final Runnable next;
    public boolean servicesAvailable;

    public ServicesCheck(ServicesActivity activity, Runnable next) {
        this.activity = activity;
        this.next = next;
    }

    /** Goes on with the launch. */
    public void proceed() {
        next.run();
    }
}
