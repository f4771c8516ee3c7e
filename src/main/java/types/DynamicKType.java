package types;

/** Marks a dynamic type: one whose members are checked only at run time. */
public interface DynamicKType {
}
