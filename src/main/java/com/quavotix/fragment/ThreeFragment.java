/*
 * Inflates the fragment_three layout and binds it with ButterKnife, keeps the context given in
 * onAttach, and releases the binding in onDestroyView; it loads no data and sets no listeners.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavotix.R;

public class ThreeFragment extends Fragment {
    Context mContext;
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater. from(getActivity()).inflate(R.layout.fragment_three, null, false);
         // The Unbinder is kept so the binding can be released when the view is destroyed.
         unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; it can run only once for each binding.
        unbinder.unbind();//解绑
    }
}
