package actions;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * The presenter of a list of action items: its entries (one per item), the choice currently made,
 * the state a custom choice resolves its value from, and the listener told of every choice with
 * its value.
 */
public class ActionsPresenter {
    public List<?> entries;
    public Object selectedChoice;
    public Object selectionState;
    public BiConsumer<Object, Object> selectionListener;
}
