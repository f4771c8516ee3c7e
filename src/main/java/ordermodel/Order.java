package ordermodel;

/** An order as its notifications see it: the status decides which notice, if any, the passenger gets. */
public interface Order {
    Object getStatus();
}
