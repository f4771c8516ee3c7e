package app.effects;

import java.util.ArrayList;
import java.util.List;

/** An owner of effects that keeps the owners attached under it. */
public class OwnerRef {
    public final List<OwnerRef> children = new ArrayList<>();
}
