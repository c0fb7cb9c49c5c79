/*
 * Pairs a name with a prefix and builds the string key that identifies such a pair.
 */
package app.data.params;

import android.text.TextUtils;

import strings.StringUtils;

public final class ScopedKey {
    public int order;
    public final String name;
    public final String prefix;

    public static String qualify(String name, String prefix) {
        String head;
        // TextUtils.isEmpty is true for a null name as well as an empty one; either way no "."
        // separator is added.
        if (TextUtils.isEmpty(name)) {
            head = null;
        } else {
            head = StringUtils.concat(name, ".");
        }
        return StringUtils.concat(head, prefix);
    }

    public ScopedKey(String name, String prefix) {
        this.name = name;
        this.prefix = prefix;
    }
}
