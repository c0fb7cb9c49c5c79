/* Stand-in (play-services-fitness is not served): the ui build's short name of the listener that completes a task from a pending result's status. */
package e.d.b.a.c.m;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class b0 implements PendingResult.StatusListener {

    public final e.d.b.a.j.d_2<Object> source;
    public final q.b_2 converter;

    public b0(PendingResult<?> result, e.d.b.a.j.d_2<Object> source, c0 holder, q.b_2 converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) source.a_4.complete(converter.a(status), null);
        else source.a_4.complete(null, new ApiException(status));
    }
}
