/* Stand-in (play-services-fitness is not served): the ui build's short name of the session-insert call given to the API client; with no Fit service it never runs. */
package e.d.b.a.g.g;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.request.SessionInsertRequest;

public final class m0 extends BaseImplementation.ApiMethodImpl<Status, Api.AnyClient> {

    public final SessionInsertRequest request;

    public m0(GoogleApiClient client, SessionInsertRequest request) {
        super(new Api.AnyClientKey<>(), client);
        this.request = request;
    }

    /**
     * The body is empty here, so the request never reaches the Fitness service.
     */
    @Override
    protected void doExecute(Api.AnyClient client) {
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
