/* Stand-in (play-services-fitness is not served): the ui build's short name of Session and its builder a (a/b = start/end ms, c = name, d = identifier, e = description, f = activity). */
package e.d.b.a.f.d;

import java.util.concurrent.TimeUnit;

public final class f_2 {

    public final long start;
    public final long end;
    public final String name;
    public final String identifier;

    public f_2(a builder, Object unused) {
        start = builder.a;
        end = builder.b;
        name = builder.c;
        identifier = builder.d;
    }

    /** The end time in the given unit. */
    public long f(TimeUnit unit) {
        return unit.convert(end, TimeUnit.MILLISECONDS);
    }

    public static final class a {
        public long a;
        public long b;
        public String c;
        public String d;
        public String e;
        public int f;
    }
}
