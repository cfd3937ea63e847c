package b.a;

import dagger.internal.DoubleCheck;

/**
 * Stand-in for dagger.internal.DoubleCheck under its shrunk name: Dagger's DoubleCheck does the
 * work, creating the instance once.
 */
public final class a_2 implements c.a.a_2 {
    private final javax.inject.Provider<Object> delegate;

    private a_2(c.a.a_2 provider) {
        this.delegate = DoubleCheck.provider(provider);
    }

    public static a_2 a(c.a.a_2 provider) {
        return new a_2(provider);
    }

    @Override
    public Object b() {
        return this.delegate.get();
    }
}
