package documentflow;

/** The documents flow of the app; the adapters made for it need nothing from it. */
public class DocumentFlow {
}
