/*
 * Adapter, not a stand-in: androidx Fragment under the short name that the "ui" build's food
 * fragments extend, with the short names of the lifecycle methods they override (m0 = onCreate,
 * p0 = onCreateView, G0 = onViewCreated), of the arguments (s_2) and of the helpers they call
 * (z = requireActivity, D = requireContext, c1 = startActivity).
 */
package e.o.c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class m_2 extends Fragment {

    public Bundle s_2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s_2 = getArguments();
        m0(savedInstanceState);
    }

    public void m0(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return p0(inflater, container, savedInstanceState);
    }

    public View p0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G0(view, savedInstanceState);
    }

    public void G0(View view, Bundle savedInstanceState) {
    }

    public FragmentActivity z() {
        return requireActivity();
    }

    public Context D() {
        return requireContext();
    }

    public void c1(Intent intent) {
        startActivity(intent);
    }
}
