/* Stand-in for the ads SDK's NativeAdOptions (obfuscated name); a = its builder, d = the video options. */
package e.d.b.a.a.l;

public final class c_2 {
    public final e.d.b.a.a.j videoOptions;

    c_2(a builder) {
        videoOptions = builder.d;
    }

    public static final class a {
        public e.d.b.a.a.j d;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
