package documents;

/** A document list row that shows a text field. */
public interface TextFieldItem {
}
