/*
 * Stores ScopedKey objects in a HashMap keyed by ScopedKey.qualify of their name and prefix, so
 * put, get and lookup all meet on the same string. lookup only reuses the argument's name and
 * prefix and returns the stored instance, not the one passed in.
 */
package app.data.params;

import registry.KeyRegistry;

import java.util.HashMap;
import java.util.UUID;

public final class ScopedKeyCache extends KeyRegistry {
    public final HashMap map;
    public final boolean memoize;
    public final String sessionId;

    public ScopedKeyCache(boolean memoize) {
        super(0);
        this.map = new HashMap();
        this.memoize = memoize;
        this.sessionId = UUID.randomUUID().toString();
    }

    @Override
    public final ScopedKey lookup(ScopedKey scopedKey) {
        return get(scopedKey.name, scopedKey.prefix);
    }

    @Override
    public final ScopedKey get(String name, String prefix) {
        return (ScopedKey) this.map.get(ScopedKey.qualify(name, prefix));
    }

    @Override
    public final void put(ScopedKey scopedKey) {
        // A second key with the same name and prefix replaces the first.
        this.map.put(ScopedKey.qualify(scopedKey.name, scopedKey.prefix), scopedKey);
    }
}
