package app.ui.cards;

/**
 * A row of a list as its click handlers read it; info holds what the row stands for. The wallet's
 * action rows are RideSnapshots, whose info is their section (MultiStepHandler 5 reads it).
 */
public class CustomerProfile {
    public final Object info;

    public CustomerProfile(Object info) {
        this.info = info;
    }
}
