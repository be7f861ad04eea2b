/*
 * Shows one help tour page in a TakeTourView, filled from a TakeTourInfoPack each time the
 * fragment starts. onCreateView inflates and keeps the view, and onStart calls renderPage.
 * newInstance sets no tour data, so the protected takeTourInfoPack must be assigned before
 * onStart.
 */
package com.ixvotix.apps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.ixvotix.apps.R;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.struct.TakeTourInfoPack;
import com.ixvotix.apps.view.TakeTourView;

public class HelpTakeTourPageFragment extends BaseFragment {
	protected TakeTourInfoPack takeTourInfoPack;
	private TakeTourView mView;
	
	public static HelpTakeTourPageFragment newInstance() {
		HelpTakeTourPageFragment myFragment = new HelpTakeTourPageFragment();
		Bundle args = new Bundle();
		myFragment.setArguments(args);

		return myFragment;
	}

	public HelpTakeTourPageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		TakeTourView rootView = (TakeTourView) inflater.inflate(R.layout.fragment_take_tour_main, container, false);
		initInstances(rootView);
		return rootView;
	}

	/**
	 * Initial Instances
	 */
	private void initInstances(TakeTourView rootView) {
		mView = rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		renderPage();
	}

	private void renderPage() {
		// This runs outside the try block, so a missing pack or pack type is not caught here.
		mView.setModel(takeTourInfoPack.packType);
		try {
			// Type df shows a single main icon, tp an icon set, and ab an action button with its
			// listener. All three set cover, header and description, while other types set only
			// the model.
			if (takeTourInfoPack.packType.equals("df")) {
				mView.setCoverImageSrc(takeTourInfoPack.coverDrawableID);
				mView.setMainIconSrc(takeTourInfoPack.iconID);
				mView.setHeader(takeTourInfoPack.headerText);
				mView.setDescription(takeTourInfoPack.descriptionText);
			} else if (takeTourInfoPack.packType.equals("tp")) {
				mView.setCoverImageSrc(takeTourInfoPack.coverDrawableID);
				mView.setIconSet(takeTourInfoPack.iconIDSet);
				mView.setHeader(takeTourInfoPack.headerText);
				mView.setDescription(takeTourInfoPack.descriptionText);
			} else if (takeTourInfoPack.packType.equals("ab")) {
				mView.setCoverImageSrc(takeTourInfoPack.coverDrawableID);
				mView.setHeader(takeTourInfoPack.headerText);
				mView.setDescription(takeTourInfoPack.descriptionText);
				mView.setActionButtonText(takeTourInfoPack.actionBtnText);
				mView.setActionButtonClickListener(takeTourInfoPack.onActionBtnClick);
			}
			
			// A color ID of zero counts as unset, so setHeaderColor is skipped.
			if(takeTourInfoPack.headerColorID != 0){
				mView.setHeaderColor(takeTourInfoPack.headerColorID);
			}
			
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
