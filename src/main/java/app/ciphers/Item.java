package app.ciphers;

/** One entry of an experiment's cipher list; the experiment reorders and trims the list it is given. */
public interface Item {
}
