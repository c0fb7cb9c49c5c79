/*
 * Stand-in for Google Fit's SessionsClient (play-services-fitness is not served): its API client
 * has no Fit service to reach, so it is never connected and every call given to it ends as not
 * connected.
 */
package com.google.android.gms.fitness;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public final class SessionsClient {

    private final GoogleApiClient client = new NotConnectedClient();

    public SessionsClient(Context context, FitnessOptions options) {
    }

    public GoogleApiClient asGoogleApiClient() {
        return client;
    }

    /** The API client: never connected; a call given to execute ends at once with API_NOT_CONNECTED. */
    private static final class NotConnectedClient extends GoogleApiClient {

        @Override
        public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) {
            call.setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
            return call;
        }

        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public ConnectionResult blockingConnect() {
            // Returns at once, while a real client blocks until the connection succeeds or fails.
            return new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
            return new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void connect() {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public void reconnect() {
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) {
            return false;
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return false;
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return false;
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }
    }
}
