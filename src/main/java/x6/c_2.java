package x6;

import android.os.Bundle;

/** Supplies the state to save for one key of the saved-state registry. */
public interface c_2 {
    Bundle a();
}
