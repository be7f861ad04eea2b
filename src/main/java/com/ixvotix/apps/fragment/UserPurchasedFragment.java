/*
 * Lists the signed-in user's purchase history with pull-to-refresh, and keeps the last successful
 * response as a JSON string. requestPurchasedData checks login, renders from the cache when one
 * exists, and otherwise calls APIMember.purchaseHistory. Its callbacks post PurchaseBus events
 * that __bus__ handles: success caches and renders, a 404 failure shows an empty list, other
 * failures raise an alert, a lost connection shows the retry view, and complete stops the spinner.
 * The cache is written to saved state, so a rebuilt fragment renders without a network call.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import app.ui.callback.ToolbarProvider;
import com.ixvotix.apps.adapter.recycled.PurchasedAdapter;
import com.ixvotix.apps.bus.PurchaseBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.model.APIMember;
import com.ixvotix.apps.view.ElementsMedic.EnchantedListView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.ImplementedComponent.EmptyItem;
import com.ixvotix.apps.view.ImplementedComponent.RequireLogin;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

public class UserPurchasedFragment extends BaseFragment {

    private EnchantedListView mPurchaseListView;
    private PurchasedAdapter mPurchasedAdapter;
    private EnchantedSwipeRefreshLayout mRefresher;

    private RequireLogin mRequireLoginView;
    private StateChangeHandlerLayout mConnectionLostView;

    /**
     * Text of the last successful response. A null or empty value means the next request goes to
     * the network, and pull-to-refresh sets it to null.
     */
    private String localCache;

    public static UserPurchasedFragment newInstance() {
        UserPurchasedFragment fragment = new UserPurchasedFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }
    public UserPurchasedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_purchased, container, false);
        initInstances(rootView);
        return rootView;
    }

    private void initInstances(View rootView) {
        mPurchaseListView = (EnchantedListView) rootView.findViewById(R.id.purchased_listview);
        mRequireLoginView = (RequireLogin) rootView.findViewById(R.id.purchased_require_login);
        EmptyItem mEmptyView = (EmptyItem) rootView.findViewById(R.id.purchased_empty);

        mEmptyView.setWord("ยังไม่มีนิยายที่ซื้อเอาไว้เลย");
        // The list then switches between itself and the empty view depending on the adapter's
        // contents. Setting the empty view invisible at once hides it before any adapter exists.
        mPurchaseListView.setEmptyView(mEmptyView);
        mEmptyView.setVisibility(View.INVISIBLE);

        mConnectionLostView = (StateChangeHandlerLayout) rootView.findViewById(R.id.purchased_lost_connection);
        mConnectionLostView.setOnTryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the view back in the connected state before retrying, so a new failure can
                // switch it again.
                mConnectionLostView.connected();
                requestPurchasedData();
            }
        });
        mConnectionLostView.connected();
        mConnectionLostView.setVisibility(View.GONE);

        mRefresher = (EnchantedSwipeRefreshLayout) rootView.findViewById(R.id.refresher);
        SometingStyle.setSwipeLayoutGlobalStyle(getActivity(), mRefresher);
        // This listener is replaced in onStart by one that clears the cache and runs onStart
        // again, which sets the listener once more and requests the data.
        mRefresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                localCache = null;
                requestPurchasedData();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mRefresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                localCache = null;
                onStart();
            }
        });
        requestPurchasedData();
    }

    private void requestPurchasedData() {
        // Each request starts with the spinner on and the lost-connection view hidden and reset.
        mRefresher.setRefreshing(true);
        mConnectionLostView.connected();
        mConnectionLostView.setVisibility(View.GONE);

        // A signed-out user sees the login view and no request is sent, and the current list is
        // left as it is.
        if (!DDUser.getInstance().isLogin()) {
            mRefresher.setRefreshing(false);
            mRequireLoginView.setVisibility(View.VISIBLE);
            return;
        }
        mRequireLoginView.setVisibility(View.GONE);

        // Reuse the last response when one is cached
        if (localCache != null && !localCache.isEmpty()) {
            mRefresher.setRefreshing(false);
            setDataToView(new JsonWrapper(localCache));
            return;
        }

        // Passes null for both leading arguments. The callbacks only post bus events, and __bus__
        // updates the views.
        factoryAPI(APIMember.class).
                purchaseHistory(null, null, new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper d) {
                        PurchaseBus.getInstance().trigger("on.purchase.loaded.success", new EventParams(d));
                    }

                    @Override
                    public void fail(JsonWrapper d) {
                        PurchaseBus.getInstance().trigger("on.purchase.loaded.fail", new EventParams(d));
                    }


                    @Override
                    public void noConnection() {
                        PurchaseBus.getInstance().trigger("on.connection.lost", new EventParams());
                    }


                    @Override
                    public void complete() {
                        PurchaseBus.getInstance().trigger("on.purchase.loaded.complete", new EventParams());
                    }
                });
    }

    @Subscribe
    public void __bus__(EventParams p) {
        if (p.isEvent("on.purchase.loaded.success")) {
            // The response is cached before it is rendered, so the next onStart shows it without a
            // request.
            JsonWrapper d = p.getParam(0, JsonWrapper.class, null);

            localCache = d.toString();
            setDataToView(d);

        } else if (p.isEvent("on.purchase.loaded.fail")) {
            JsonWrapper d = p.getParam(0, JsonWrapper.class, null);
            // A 404 code means there are no purchases, so an empty list and a count of 0 are
            // shown. Any other failure shows the server message, or a fixed fallback, followed by
            // the code, which is -1 when absent.
            if (d.get("code", int.class, -1) == 404) {
                notfound();
                return;
            }
            Tells.alert(d.get("message", String.class,
                    "เกิดข้อผิดพพลาดในการโหลดข้อมูลประวัติการซื้อ") + " " + d.get("code", Integer.class, -1));

        } else if (p.isEvent("on.connection.lost")) {

            mConnectionLostView.disconnect();
            mConnectionLostView.setVisibility(View.VISIBLE);
        } else if (p.isEvent("on.purchase.loaded.complete")) {
            // Only the complete event stops the spinner; the success and failure handlers leave it
            // running.
            mRefresher.setRefreshing(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mConnectionLostView.end();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PurchaseBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PurchaseBus.getInstance().unregister(this);
    }
    /**
     * Builds a new adapter on each call, and does nothing when given null.
     */
    private void setDataToView(JsonWrapper d) {
        if (d != null) {

            // Expects data.history for the rows and data.total for the title count. The host
            // activity must be a ToolbarProvider.
            mPurchasedAdapter = new PurchasedAdapter(getActivity(),
                    d.get("data").get("history"));

            mPurchaseListView.setAdapter(mPurchasedAdapter);
            mPurchasedAdapter.notifyDataSetChanged();


            ((ToolbarProvider) getActivity())
                    .getmToolbar()
                    .setTitle(getResources().getString(R.string.toolbar_purchased) + " (" + d.get("data").get("total") + ") ");
        }
    }
    /**
     * Shows an empty list and a count of 0 in the toolbar title.
     */
    private void notfound() {
        mPurchasedAdapter = new PurchasedAdapter(getActivity(), JsonWrapper.EMPTY);
        mPurchaseListView.setAdapter(mPurchasedAdapter);

        ((ToolbarProvider) getActivity())
                .getmToolbar()
                .setTitle(getResources().getString(R.string.toolbar_purchased) + " (0) ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onActivityCreated restores this value before onStart runs, so the restored cache is used
        // in place of a request.
        outState.putString("request.cache", localCache);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            localCache = savedInstanceState.getString("request.cache");
        }
    }
}
