package q10;

import org.json.JSONObject;

/** Reads one model object from its JSON form; h gives null when the JSON holds none. */
public interface a_2 {
    Object h(JSONObject json);
}
