/*
 * Adapter, not a stand-in: androidx Fragment with the "ui" build's short names for the lifecycle
 * methods its fragments override (R = onAttach, U = onCreate, X = onCreateView,
 * o0 = onViewCreated, g0 = onResume, k0 = onStop, a0 = onDetach), the fields they read
 * (G = mCalled, i = the arguments, I = the view) and the helpers they call (s = requireContext,
 * o = getActivity, q = getParentFragmentManager, G(int) = getString, A0 = setArguments).
 * Those fragments import it in place of androidx.fragment.app.Fragment.
 */
package c.n.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class Fragment extends androidx.fragment.app.Fragment {

    /** Set by the overriding methods, as the framework's mCalled flag was. */
    public boolean G;
    public Bundle i;
    public View I;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        R(context);
    }

    public void R(Context context) {
        G = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i = getArguments();
        U(savedInstanceState);
    }

    public void U(Bundle savedInstanceState) {
        G = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return X(inflater, container, savedInstanceState);
    }

    public View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        I = view;
        o0(view, savedInstanceState);
    }

    public void o0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        g0();
    }

    public void g0() {
        G = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        k0();
    }

    public void k0() {
        G = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        a0();
    }

    public void a0() {
        G = true;
    }

    public Context s() {
        return requireContext();
    }

    public FragmentActivity o() {
        return getActivity();
    }

    public FragmentManager q() {
        return getParentFragmentManager();
    }

    public String G(int resId) {
        return getString(resId);
    }

    public void A0(Bundle args) {
        setArguments(args);
        i = args;
    }
}
