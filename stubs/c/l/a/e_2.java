/*
 * Adapter, not a stand-in: androidx Fragment under the short name that the flat build's fragments
 * extend, with the short names of the lifecycle methods they override (K = onAttach, N = onCreate,
 * R = onCreateView, g0 = onViewCreated, U = onDetach) and of the helpers they call.
 */
package c.l.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class e_2 extends Fragment {

    /** Set by U, as the framework's mCalled flag was. */
    public boolean H;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        K(context);
    }

    public void K(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N(savedInstanceState);
    }

    public void N(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R(inflater, container, savedInstanceState);
    }

    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        g0(view, savedInstanceState);
    }

    public void g0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        U();
    }

    public void U() {
        H = true;
    }

    public Context o() {
        return getContext();
    }

    public FragmentActivity k() {
        return getActivity();
    }

    public String A(int resId) {
        return getString(resId);
    }

    public Resources x() {
        return getResources();
    }

    public void w0(Intent intent) {
        startActivity(intent);
    }
}
