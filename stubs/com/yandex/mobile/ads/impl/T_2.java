/*
 * Adapter, not a stand-in: a string concatenation R8 outlined into an ads SDK class (its package
 * is an artefact): c(value, prefix) = prefix + value.
 */
package com.yandex.mobile.ads.impl;

public final class T_2 {

    public static String c(int value, String prefix) {
        return prefix + value;
    }
}
