package literals;

import model.TypeNode;

/** Marks the checker's special types (stub and other internal types), which it treats apart. */
public interface SpecialKType extends TypeNode {
}
