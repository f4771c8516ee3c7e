package crashreport;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParseContext;

/** Reads crash-reporting settings from their JSON form. */
public interface SettingsParser {
    CrashSettings parse(ParseContext parseContext, JSONObject config) throws JSONException;
}
