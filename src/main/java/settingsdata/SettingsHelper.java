package settingsdata;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import crashreport.CrashSettings;
import crashreport.SettingsParser;
import parsing.ParseContext;

/**
 * The crash reporter's settings store: file is where the fetched settings JSON is cached, and
 * parse turns a settings JSON into CrashSettings through the parser it was given.
 */
public final class SettingsHelper {
    public final SettingsParser parser;
    public final ParseContext context;
    public final File file;

    public SettingsHelper(SettingsParser parser, ParseContext context, File file) {
        this.parser = parser;
        this.context = context;
        this.file = file;
    }

    public CrashSettings parse(JSONObject json) throws JSONException {
        return parser.parse(context, json);
    }
}
