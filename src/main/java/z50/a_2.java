package z50;
import functions.Action;

/** An action with no argument and no result (an Rx Action). */
public interface a_2 extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
