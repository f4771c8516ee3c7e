package measurement;

/** A part of the measurement runtime that works for one measurement service, held in a. */
public class ServiceComponent {
    public final Object a;

    public ServiceComponent(Object service) {
        this.a = service;
    }
}
