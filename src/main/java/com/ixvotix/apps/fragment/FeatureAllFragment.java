/*
 * Shows a web page in the inherited web view, using a URL passed through the fragment arguments.
 * onCreateView reads the URL, and refreshPage shows the loading state, loads that URL and then
 * sets up the web view.
 */
package com.ixvotix.apps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.Printer;

public class FeatureAllFragment extends FeaturedFragment {

	private String url;

	public static FeatureAllFragment newInstance(String url) {
		FeatureAllFragment myFragment = new FeatureAllFragment();

		Bundle args = new Bundle();
		args.putString("url", url);
		myFragment.setArguments(args);

		return myFragment;
	}

	public static FeatureAllFragment newInstance() {
		return newInstance(false);
	}

	public static FeatureAllFragment newInstance(boolean innerLoading) {
		FeatureAllFragment myFragment = new FeatureAllFragment();

		Bundle args = new Bundle();
		args.putBoolean("inner.loading", innerLoading);
		myFragment.setArguments(args);

		return myFragment;
	}

	public FeatureAllFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_feature, container,
				false);
		// The URL is read from the arguments, so it survives recreation. The boolean factories
		// store no url key, so getString yields null for fragments they create.
		url = getArguments().getString("url");

		initInstances(rootView, savedInstanceState);

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void refreshPage(){
		Printer.log("refreshPage", url);
		loading();
		myWebView.loadUrl(url);
		setupWebView();
	}

}
