package com.ixvotix.apps.ability;

import androidx.appcompat.widget.Toolbar;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * An activity with a loading bar under its toolbar, which its fragments start and stop.
 */
public interface ToolbarLoadingActivity {
	public Toolbar getToolbar();
	public void startLoading();
	public void stopLoading();
	public SmoothProgressBar getLoading();
}
