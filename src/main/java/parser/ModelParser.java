package parser;

import org.json.JSONException;
import org.json.JSONObject;

import model.ApiModel;

/**
 * Builds the authentication model from its JSON form.
 */
public interface ModelParser {
    ApiModel parseAuthentication(JSONObject json) throws JSONException;
}
