/*
 * Pairs a preference with the object hosting it and an int kind, as two fixed values.
 */
package data;

/**
 * Ties a preference to the screen that hosts it: the background-music preference reaches the
 * settings screen (target) through it, to play and stop the song preview there.
 */
public final class PreferenceHolder {

    public final Object target;
    public final int kind;

    public PreferenceHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
