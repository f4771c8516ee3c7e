package detect.anchors;

import java.util.ArrayList;

import app.transform.Transformer;
import config.ConfigArray;
import mapping.TransformException;

/**
 * Kind 5 reads an entry of the hosts and DNS subnet tables (and, as app.util.Dimension, the witch IP table) of the remote network settings
 * (TableReader.loadAllTables): the entry's array, as the list of its texts.
 */
public class MultiHandler implements Transformer {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) throws TransformException {
        ConfigArray array = (ConfigArray) value;
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < array.values.size(); i++) {
            texts.add(array.getString(i));
        }
        return texts;
    }
}
