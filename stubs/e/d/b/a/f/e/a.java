/* Stand-in (play-services-fitness is not served): the ui build's short name of SessionInsertRequest and its builder a_2 (a_4 = session, b = data sets, c = points, d = sources). */
package e.d.b.a.f.e;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class a {

    public final Session session;
    public final List<DataSet> dataSets;

    public a(a_2 builder, Object unused) {
        session = builder.a_4;
        dataSets = builder.b;
    }

    public static final class a_2 {
        public Session a_4;
        public final List<DataSet> b = new ArrayList<>();
        public final List<DataPoint> c = new ArrayList<>();
        public final List<DataSource> d = new ArrayList<>();

        /** Checks that the point lies within the session. */
        public void a(DataPoint point) {
            long startMs = point.startTimeNanos / 1000000L;
            long endMs = point.timestampNanos / 1000000L;
            e.d.b.a.a.n.a.l(startMs >= a_4.start && endMs <= a_4.end, "Data point %s is outside the session", point);
        }
    }
}
