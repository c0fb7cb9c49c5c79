/*
 * Holds a named set of string parameters in a Bundle alongside three lists, with a persistence
 * flag fixed at construction. Values enter the bundle through putString, and putObject turns any
 * object into text before handing it on; the copy constructor clones another builder's state into
 * fresh containers.
 */
package app.data.params;

import android.os.Bundle;

import java.util.ArrayList;

public final class ParamsBuilder {
    public final Bundle bundle;
    public final ArrayList entries;
    public final ArrayList extras;
    public final String name;
    public final ArrayList pending;
    public final boolean persistent;

    /**
     * Copies into new containers, so later adds or removals on this builder's bundle or lists
     * leave the source untouched, though the elements themselves are shared.
     */
    public ParamsBuilder(ParamsBuilder paramsBuilder) {
        this.bundle = new Bundle();
        this.entries = new ArrayList();
        this.pending = new ArrayList();
        this.extras = new ArrayList();
        this.name = paramsBuilder.name;
        this.persistent = paramsBuilder.persistent;
        this.bundle.putAll(paramsBuilder.bundle);
        this.entries.addAll(paramsBuilder.entries);
        this.pending.addAll(paramsBuilder.pending);
        this.extras.addAll(paramsBuilder.extras);
    }

    public ParamsBuilder(String name) {
        this.bundle = new Bundle();
        this.entries = new ArrayList();
        this.pending = new ArrayList();
        this.extras = new ArrayList();
        this.name = name;
        // Builders made from a name alone are persistent.
        this.persistent = true;
    }

    public ParamsBuilder(String name, boolean persistent) {
        this.bundle = new Bundle();
        this.entries = new ArrayList();
        this.pending = new ArrayList();
        this.extras = new ArrayList();
        this.name = name;
        this.persistent = persistent;
    }

    /**
     * Takes the value first and the key second, the reverse of putString; a null value arrives as
     * the text "null".
     */
    public final void putObject(Object value, String key) {
        putString(key, String.valueOf(value));
    }

    public final void putString(String key, String value) {
        this.bundle.putString(key, String.valueOf(value));
    }
}
