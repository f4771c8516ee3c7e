package ce;

import org.json.JSONObject;

import q10.a_2;

/**
 * Reader of one payment next action's details, chosen by kind (28 and 29: two redirect or
 * display-details actions). The payment SDK that acts on these details is not served here, so no
 * details are read: h gives null, as for JSON that holds none.
 */
public final class f_2 implements a_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object h(JSONObject json) {
        return null;
    }
}
