/*
 * Adapter, not a stand-in: a Kotlin class reference (KClass) under its short name
 * (b = getQualifiedName; null for local and anonymous classes).
 */
package T9;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {

    public final Class a;

    public e_2(Class<?> type) {
        a = type;
    }

    public String b() {
        return a.getCanonicalName();
    }
}
