package parser;

import org.json.JSONException;
import org.json.JSONObject;

import model.DataModel;

/**
 * Builds a list model from the "data" array of its JSON form.
 */
public interface JsonModelParser {
    DataModel parseDataArray(JSONObject json) throws JSONException;
}
