package modeling;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An on-device prediction model built from its decoded weights, keyed by tensor name. */
public final class PredictionModel {
    /** Renames applied to the stored tensor keys before a model is built (stored key to model key). */
    public static final Map<String, String> nameMapping = Collections.emptyMap();

    public final Map<String, Tensor> weights;

    /** Fails when there are no weights, so the caller treats the file as holding no model. */
    public PredictionModel(Map<String, Tensor> weights) {
        if (weights == null || weights.isEmpty()) {
            throw new IllegalArgumentException("No model weights");
        }
        this.weights = new HashMap<>(weights);
    }
}
