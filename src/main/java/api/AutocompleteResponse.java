package api;

import java.util.ArrayList;

/** Address suggestions for typed text; predictions may be missing. */
public class AutocompleteResponse {
    public ArrayList predictions;
}
