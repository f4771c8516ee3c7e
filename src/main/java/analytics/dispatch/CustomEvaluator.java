package analytics.dispatch;

import java.util.HashMap;

/** Evaluates a named custom function of the tag runtime with its parameters. */
public interface CustomEvaluator {

    Object evaluate(String name, HashMap params);
}
