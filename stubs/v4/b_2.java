// Stand-in for Google Play services' SMS retriever client, which is not served here: Play services
// can't be reached, so starting the retriever does nothing and no SMS_RETRIEVED broadcast follows.
package v4;

import android.app.Activity;

public final class b_2 extends g4.d_2<g4.a_2.d_2.c_2> {
    public b_2(Activity activity) {
        super(activity, g4.a_2.d_2.c_2.INSTANCE);
    }
}
