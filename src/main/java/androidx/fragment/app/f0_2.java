package androidx.fragment.app;

/** A fragment as the attach callbacks (ModelMapper.onFragmentAttached) receive it; callers use no member of it. */
public interface f0_2 {
}
