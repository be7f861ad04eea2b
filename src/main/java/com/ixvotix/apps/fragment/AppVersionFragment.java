/*
 * Shows a list whose rows come from an AppVersionAdapter. The fragment keeps no state and only
 * wires the adapter to the list when its view is inflated.
 */
package com.ixvotix.apps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.AppVersionAdapter;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;

public class AppVersionFragment extends BaseFragment {

    public static AppVersionFragment newInstance() {
        AppVersionFragment fragment = new AppVersionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appversion, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        /*-------Version Compile Log List Initial-----*/
        ShelledListView mFooterListView = (ShelledListView) rootView.findViewById(R.id.app_version_list);
        // The adapter gets the application context from the holder rather than the hosting
        // activity.
        AppVersionAdapter mFooterAdapter = new AppVersionAdapter(AppContextHolder.getInstance().getContext());

        // Set on every view creation, so a recreated view gets a fresh adapter.
        mFooterListView.setAdapter(mFooterAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
