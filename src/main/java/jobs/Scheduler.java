package jobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.transform.Transformer;
import config.ConfigArray;
import mapping.TransformException;

/**
 * Turns one entry of a settings table into its value; kind picks the table:
 * 18: cipher tables: an array of cipher-suite names, each looked up in the source when that is a
 *     map of known suites (a name it lacks fails the entry), else kept as the name.
 */
public final class Scheduler implements Transformer {
    public final Object source;
    public final int kind;

    public Scheduler(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) throws TransformException {
        if (!(value instanceof ConfigArray)) {
            throw new TransformException("Expected an array of cipher suites: " + value);
        }
        ConfigArray array = (ConfigArray) value;
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object name = array.get(i);
            if (!(name instanceof String)) {
                throw new TransformException("Cipher suite is not a string: " + name);
            }
            if (source instanceof Map) {
                Object suite = ((Map<?, ?>) source).get(name);
                if (suite == null) {
                    throw new TransformException("Unknown cipher suite: " + name);
                }
                out.add(suite);
            } else {
                out.add(name);
            }
        }
        return out;
    }
}
