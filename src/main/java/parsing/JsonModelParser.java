package parsing;

import org.json.JSONObject;

/** Builds a model object from its JSON form; null when a required field is missing. */
public interface JsonModelParser {
    Object parse(JSONObject json);
}
