package com.ixvotix.apps.fragment.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.apps.ability.ToolbarLoadingActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.model.APIFactory;

/**
 * A simple {@link Fragment} subclass that owns a request handler and an API factory.
 * Subclasses can override the {@link #nightMode} method to handle night mode.
 */
public class BaseFragment extends Fragment {

	protected MyAjax requestHandler;
	protected APIFactory apiFactory;

	/**
	 * Creates one MyAjax on first use and returns that same instance after, so onStop can cancel
	 * every request this fragment started.
	 */
	protected MyAjax getRequestHandler() {
		if (requestHandler == null) {
			requestHandler = MyAjax.newInstance();
		}
		return requestHandler;
	}

	/**
	 * The factory is built once, on the same request handler, so onStop stops both together.
	 */
	protected <E> E factoryAPI(Class<E> apiClass) {
		if (apiFactory == null) {
			apiFactory = new APIFactory(getRequestHandler());
		}
		return apiFactory.get(apiClass);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Both fields stay null until first used, hence the checks. Leaving the screen drops
		// pending requests.
		if (this.requestHandler != null) {
			// cancel task http request
			this.requestHandler.cancelAllTasks();
		}
		if (this.apiFactory != null) {
			this.apiFactory.onStop();
		}
	}

	protected boolean startToolbarLoading() {
		// Returns false when detached or when the host is no ToolbarLoadingActivity.
		if (!isAdded()) {
			return false;
		}
		FragmentActivity activity = getActivity();
		if (activity instanceof ToolbarLoadingActivity) {
			((ToolbarLoadingActivity)activity).startLoading();
			return true;
		}
		return false;
	}

	protected boolean stopToolbarLoading() {
		if (!isAdded()) {
			return false;
		}
		FragmentActivity activity = getActivity();
		if (activity instanceof ToolbarLoadingActivity) {
			((ToolbarLoadingActivity)activity).stopLoading();
			return true;
		}
		return false;
	}

	public void onAuthenticationExpired() {
		AppDebug.log("debug_login", "onAuthenticationExpired");
		GlobalBus.getInstance().trigger("AuthenticationExpired");
	}

	/**
	 * Nightmode
	 *     Override to apply different colors for day and night mode.
	 *
	 * @param isNightEnable is night mode enable of fragment
	 */
	public void nightMode(boolean isNightEnable) {
	}

}
