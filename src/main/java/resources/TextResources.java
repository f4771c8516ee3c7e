package resources;

/** The subject lines of the support e-mail: one naming an order (its reference and label), and a default one. */
public interface TextResources {
    String orderSubject(Object reference, Object label);

    String defaultSubject();
}
