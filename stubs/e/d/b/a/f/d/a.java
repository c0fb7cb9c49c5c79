/* Stand-in (play-services-fitness is not served): the ui build's short name of DataSource (d = data type, k_2 = stream id) and its builder a_2. */
package e.d.b.a.f.d;

import com.google.android.gms.fitness.data.DataType;

public final class a {

    public final DataType d;
    public final String k_2;

    public a(a_2 builder, Object unused) {
        d = builder.a;
        k_2 = builder.b + ":" + (d == null ? "" : d.name) + ":" + builder.packageName;
    }

    public static final class a_2 {
        public DataType a;
        public int b = -1;
        public String packageName;

        public a_2 a(String packageName) {
            this.packageName = packageName;
            return this;
        }
    }
}
