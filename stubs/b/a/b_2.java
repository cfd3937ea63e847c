package b.a;

/**
 * Stand-in for dagger.internal.Factory under its shrunk name: a provider.
 */
public interface b_2 extends c.a.a_2 {
}
