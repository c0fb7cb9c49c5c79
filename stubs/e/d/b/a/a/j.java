/* Stand-in for the ads SDK's VideoOptions (obfuscated name); a = its builder, a.a = start muted. */
package e.d.b.a.a;

public final class j {
    public final boolean startMuted;

    public j(a builder, Object unused) {
        startMuted = builder.a;
    }

    public static final class a {
        public boolean a;
    }
}
