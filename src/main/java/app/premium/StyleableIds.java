/*
 * Holds four constant attribute id arrays. Java arrays are mutable, so any caller that writes to
 * one of them changes it for every other user.
 */
package app.premium;

/**
 * Attribute id arrays of styleable views.
 */
public final class StyleableIds {

    public static final int[] primaryStyleableIds = {2130968621, 2130968622, 2130968731};

    public static final int[] secondaryStyleableIds = {2130968621, 2130968622, 2130969693, 2130969703, 2130969970};

    public static final int[] tertiaryStyleableIds = {2130969007, 2130969188, 2130969385, 2130969386, 2130969387,
            2130969388, 2130969789, 2130969790, 2130969939, 2130969991};

    public static final int[] quaternaryStyleableIds = {2130969572, 2130969573, 2130969574};
}
