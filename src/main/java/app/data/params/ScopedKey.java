package app.data.params;

import android.text.TextUtils;

import strings.StringUtils;

public final class ScopedKey {
    public int order;
    public final String name;
    public final String prefix;

    /**
     * A null or empty first part gets no dot. For example, "a" and "b" give "a.b".
     */
    public static String qualify(String str, String str2) {
        String str3;
        if (TextUtils.isEmpty(str)) {
            str3 = null;
        } else {
            str3 = StringUtils.concat(str, ".");
        }
        return StringUtils.concat(str3, str2);
    }

    public ScopedKey(String str, String str2) {
        this.name = str;
        this.prefix = str2;
    }
}
