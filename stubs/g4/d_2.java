// Stand-in for Google Play services' API client base (GoogleApi), which is not served here: Play
// services can't be reached, so a call handed to c never runs and its result never comes.
package g4;

import android.content.Context;

public class d_2<O> {
    public final Context context;
    public final O options;

    protected d_2(Context context, O options) {
        this.context = context;
        this.options = options;
    }

    /** Would run the call against Play services; here Play services are not available, so nothing runs. */
    public void c(int method, h4.o_2<?, ?> call) {
    }
}
