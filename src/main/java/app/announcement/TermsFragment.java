/*
 * Shows a terms page by inflating the fragment_term layout. initViews does nothing, so the screen
 * shows only what the layout itself defines. newInstance attaches an empty arguments bundle, and
 * the onStart override only calls through to the base class.
 */
package app.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import app.ui.fragment.BaseRequestFragment;

public class TermsFragment extends BaseRequestFragment {

    public TermsFragment() {
    }

    public static TermsFragment newInstance() {

        final TermsFragment fragment = new TermsFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_term, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
