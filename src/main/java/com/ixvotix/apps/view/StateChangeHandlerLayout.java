/*
 * Overlays a screen with a no-internet panel and a try-again button, and hides itself once a
 * connection is reported. setConnection switches between the panel and the normal content view
 * supplied by setNormalView. A retry calls the listener given to setOnTryListener; it comes either
 * from the button after a one-second delay, or from a "connect" event of the shared
 * NetworkStateReceiver while retryOnConnect is true. end and setNetworkStateReceiver turn
 * automatic retries off or on, and detaching from the window drops any pending delayed retry.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import com.ixvotix.DDAL.libraries.NetworkStateReceiver;
import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

import app.ui.DebugLog;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;

import app.util.AppContextHolder;
import app.util.JsonWrapper;

public class StateChangeHandlerLayout extends RelativeLayout implements NightModeAble {

	private NetworkStateReceiver networkReceiver;

	private boolean retryOnConnect = true;

	/**
	 * Held here so the callback stays reachable as long as this layout does, since the receiver
	 * only gets a wrapper with a weak reference to it.
	 */
	private CallbackerJSON retryCallback;

	/**
	 * Bound to the constructing thread's looper; it carries the delayed retry so
	 * onDetachedFromWindow can cancel it.
	 */
	private final Handler retryHandler = new Handler();

	public StateChangeHandlerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private View noInternetView;
	private OnClickListener tryListener;
	private Button tryAgainButton;
	private View offlineModeView;
	private View normalView;
	private RelativeLayout changeHandleLayout;

	private void initViews() {

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.state_change_handler_layout, this);

		changeHandleLayout = (RelativeLayout) findViewById(R.id.relaStateChangeHandleLayout);
		
		this.offlineModeView = findViewById(R.id.state_offline_mode);
		// Until setNormalView is called, connected and disconnect toggle this unattached View, so
		// they change nothing on screen.
		this.normalView = new View(AppContextHolder.getInstance().getContext());
		
		this.noInternetView = findViewById(R.id.no_internet_connection_layout);
		
		this.tryAgainButton = (Button) findViewById(R.id.btn_try_again_internet);

		// The default does nothing, so retry has no effect until setOnTryListener supplies a
		// listener.
		this.tryListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		};

		CallbackerJSON retryCallback = new CallbackerJSON() {

			@Override
			public void success(JsonWrapper data) {
				if (StateChangeHandlerLayout.this.retryOnConnect)
					StateChangeHandlerLayout.this.retry();
			}

		};

		this.retryCallback = retryCallback;

		this.networkReceiver = NetworkStateReceiver.getInstance();

		// The singleton receiver can outlive this layout; the weak wrapper keeps it from holding
		// the layout in memory, and once the callback is collected a "connect" event does nothing.
		this.networkReceiver.on("connect", weakCallback(new WeakReference<CallbackerJSON>(retryCallback)));
		
		this.tryAgainButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			// Hides both the panel and the normal view, then calls the try listener after 1000 ms.
			StateChangeHandlerLayout.this.reconnect();
				
				Handler h = StateChangeHandlerLayout.this.retryHandler;
				h.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						StateChangeHandlerLayout.this.retry();
						
					}
				}, 1000);
				
				
			}
			
		});
		
		findViewById(R.id.test_enable_connection).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyAjax.setEnableConnection(true);
			}
		});
		// retryOnConnect already starts true, so this only restates the default.
		this.setNetworkStateReceiver(true);
		
	}

	public void connected() {
		DebugLog.log("network connection view : connect");
		
		this.normalView.setVisibility(View.VISIBLE);
		
		this.noInternetView.setVisibility(View.GONE);
		
	}

	public void disconnect() {
		
		this.noInternetView.setVisibility(View.VISIBLE);
		
		this.normalView.setVisibility(View.GONE);
		
		
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		retryHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Static, so the returned anonymous class holds no hidden reference to this layout; it calls
	 * run on the target only while the weak reference still resolves.
	 */
	private static CallbackerJSON weakCallback(final WeakReference<CallbackerJSON> ref) {
		return new CallbackerJSON() {
			@Override
			public void success(JsonWrapper data) {
				CallbackerJSON target = ref.get();
				if (target != null)
					target.run();
			}
		};
	}

	public void reconnect() {
		
		this.normalView.setVisibility(View.GONE);
		
		this.noInternetView.setVisibility(View.GONE);
	}

	public void retry() {
		// The try-again button is passed as the clicked view whether the retry came from the
		// delayed click path or from a connect event.
		if (this.tryListener != null)
			this.tryListener.onClick(this.tryAgainButton);
	}

	public void setBackgroundTransparent(boolean isSet) {
		// Passing false leaves the current background as it is; it does not restore an earlier
		// one.
		if (isSet)
			changeHandleLayout.setBackgroundResource(R.color.transparent);
	}

	public void setConnection(boolean state) {
		// Passing true shows the normal view and hides the whole overlay; passing false shows the
		// panel and the overlay.
		if (state) {
			this.connected();
			this.setVisibility(View.GONE);
			
		} else {
			this.disconnect();
			this.setVisibility(View.VISIBLE);
		}
	}

	public void setNetworkStateReceiver(boolean status) {
		// Passing false has the same effect as end. The receiver registration stays in place, and
		// only the retry inside the callback is skipped.
		this.retryOnConnect = status;
	}

	@Override
	public void onNightNodeEnabled() {
		changeHandleLayout.setBackgroundResource(R.color.SemiBlack);
	}

	@Override
	public void onNightNodeDisabled() {
		changeHandleLayout.setBackgroundResource(R.color.White);
	}

	/**
	 * Called when the screen stops: later "connect" events no longer retry.
	 */
	public void end() {
		this.retryOnConnect = false;
	}

	public void setNormalView(View normalView) {
		this.normalView = normalView;
	}

	public void setOnTryListener(OnClickListener tryListener) {
		this.tryListener = tryListener;
	}

}
