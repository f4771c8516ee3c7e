package vp;

import java.util.Set;

/** The container a component factory reads its dependencies from: a gets one by type, f all of one qualified type. */
public interface f_2 {
    Object a(Class<?> type);

    Set f(Object qualified);
}
