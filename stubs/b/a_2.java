package b;

/**
 * Stand-in for dagger.MembersInjector under its shrunk name: a(Object) injects the members.
 */
public interface a_2 {
    void a(Object instance);
}
