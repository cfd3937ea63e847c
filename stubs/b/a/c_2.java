package b.a;

import dagger.internal.Preconditions;

/**
 * Stand-in for dagger.internal.Preconditions under its shrunk name: Dagger's does the work.
 */
public final class c_2 {
    public static Object a(Object reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
