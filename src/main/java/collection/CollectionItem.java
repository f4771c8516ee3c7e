package collection;

/** An item of a collection that SwitchFunction receives and lets pass (kinds 18 to 23); it shows no members. */
public interface CollectionItem {
}
