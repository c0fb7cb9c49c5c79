/*
 * Stand-in (play-services-fitness is not served): the ui build's short name of the GoogleApiClient
 * that runs Fit calls (h = execute). There is no Fit service: every call ends as not connected.
 */
package e.d.b.a.c.l;

import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class e_2 {

    public BasePendingResult<Status> h(Object call) {
        BasePendingResult<Status> result = new BasePendingResult<Status>(Looper.getMainLooper()) {
            @Override
            protected Status createFailedResult(Status status) {
                return status;
            }
        };
        result.setResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        return result;
    }
}
