package mapping;

import androidx.fragment.app.f0_2;

/** Maps one model to another; it also hears when a fragment is attached. */
public interface ModelMapper {
    Object apply(Object input);

    void onFragmentAttached(f0_2 fragment);
}
