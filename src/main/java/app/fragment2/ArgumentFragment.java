/*
 * Final subclass that only hands its one constructor argument to n_2.
 */
package app.fragment2;

import androidx.fragment.app.n_2;

public final class ArgumentFragment extends n_2 {
    public ArgumentFragment(Object firstArgument) {
        super(firstArgument);
    }
}
