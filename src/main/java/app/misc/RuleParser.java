/*
 * Contract for building a DisplayRule from one JSON object in a controller context.
 */
package app.misc;

import org.json.JSONException;
import org.json.JSONObject;

import app.controller.ControllerContext;

public interface RuleParser {

  DisplayRule parse(ControllerContext context, JSONObject obj) throws JSONException;
}
