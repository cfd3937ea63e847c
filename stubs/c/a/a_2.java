package c.a;

/**
 * Stand-in for javax.inject.Provider under its shrunk name: b() gives the instance.
 */
public interface a_2 extends javax.inject.Provider<Object> {
    Object b();

    @Override
    default Object get() {
        return b();
    }
}
