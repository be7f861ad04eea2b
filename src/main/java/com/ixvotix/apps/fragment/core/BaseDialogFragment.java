/*
 * Dialog fragment base whose onDestroy only defers to DialogFragment.
 */
package com.ixvotix.apps.fragment.core;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
