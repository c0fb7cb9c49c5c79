/* Stand-in for the SDK's ObjectWrapper (obfuscated name): wraps the context of a pause/resume/destroy call. */
package e.d.b.a.d;

public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
