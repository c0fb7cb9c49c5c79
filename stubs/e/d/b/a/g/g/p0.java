/*
 * Stand-in (play-services-fitness is not served): the ui build's short name of Fit's data point
 * checks: g = fields that may stay unset, h = the ranges, b = per field, a = per type and field
 * (per nanosecond).
 */
package e.d.b.a.g.g;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class p0 {

    public static final Set<String> g = new HashSet<>();
    public static final p0 h = new p0();

    public final Map<String, Map<String, r0>> a = new HashMap<>();
    /**
     * Only calories has a range here, while Google Fit checks many more fields.
     */
    public final Map<String, r0> b = Collections.singletonMap("calories", new r0(0, 1.0E7));
}
