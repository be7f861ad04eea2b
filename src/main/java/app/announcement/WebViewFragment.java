/*
 * Shows a web page whose address comes from the "url" argument, in a WebView with JavaScript
 * enabled. A progress bar follows page loading, and pull-to-refresh reloads the starting address.
 * Link handling keeps one fixed address inside the view, treats another fixed address as a signal
 * to go back, and leaves every other link to the WebView. WebView timers pause and resume with the
 * fragment.
 */
package app.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;

import app.ui.fragment.BaseRequestFragment;

import app.ui.ThemeStyler;
import app.ui.DebugInfo;
import app.util.AppContextHolder;

public class WebViewFragment extends BaseRequestFragment {
    /**
     * Set from the arguments in onCreateView before initViews runs, since initViews loads it
     * straight away.
     */
    private String url;
    private WebView webView;
    private EnchantedProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;

    private void initViews(View view) {
        webView = (WebView) view.findViewById(R.id.register_monitor);
        swipeRefresh = view.findViewById(R.id.pull_to_refresh);
        ThemeStyler.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeRefresh);
        // Reloads the starting url, not the page currently shown, and stops the spinner at once
        // without waiting for the load.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(url);
                swipeRefresh.setRefreshing(false);
            }
        });
        DebugInfo.log("testUrl", "initInstances : " + url);

        progressBar = (EnchantedProgressBar) view.findViewById(R.id.progress_bar);
        ThemeStyler.setRoundConnerProgressBarStyle(getActivity(), progressBar);

        // JavaScript is enabled and may open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.loadUrl(url);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Page progress from 0 to 100 is passed directly to the progress bar.
                progressBar.setProgress(progress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This exact address is loaded inside this WebView, and the navigation is reported
                // as handled.
                if (url.equals("http://www.novelportal.example/login/forget/send")) {
                    DebugInfo.log("testUrl", "url = " + url);
                    webView.loadUrl(url);
                    return true;
                }

                // Navigating to this login address closes the screen with a back press instead of
                // loading the page.
                if (url.equals("https://www.novelportal.example/member/login/")) {
                    requireActivity().onBackPressed();
                    return true;
                }

                // Returning false lets the WebView load every other address itself.
                return false;
            }

        });
    }

    /**
     * Factory that stores the address under "url", the key onCreateView reads.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        // Assumes the fragment was built through newInstance; without arguments, getArguments
        // returns null and this line throws.
        url = getArguments().getString("url");

        initViews(rootView);
        // Return Root view to display
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes pauseTimers from onPause; WebView timers are process-wide, so this affects every
        // WebView in the app.
        webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses JavaScript timers for all WebViews in the process while this fragment is paused.
        webView.pauseTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
