/*
 * Holder of one static helper that concatenates a prefix, an int and a suffix; the private
 * constructor prevents instances.
 */
package util;

/** String helpers the custom-workout dialog calls. */
public final class Strings {

    private Strings() {
    }

    /** The value between a prefix and a suffix, e.g. (3, "custom_plan_", ".json") -> "custom_plan_3.json". */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
