/*
 * Holds the splash screen while DDUser restores the saved login, then moves to HomeActivity and
 * finishes the splash activity. The fragment is registered on LoginBus from attach to detach and
 * on GlobalBus from start to stop, and DDUser is pointed at LoginBus in the same window. Starting
 * calls restoreOne, and __bus__ sends every outcome to openHomeActivity: refresh success, logout,
 * cancelled re-login, lost connection, the completion event and most refresh failures. The
 * exception is a refresh failure caused by an invalid refresh token, which instead triggers
 * "AuthenticationExpired".
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.HomeActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.LoginBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.squareup.otto.Subscribe;

public class SplashFragment extends BaseFragment {

    /**
     * newInstance constructor for creating fragment with arguments
     */
    public static SplashFragment newInstance() {
        SplashFragment fragmentSplash = new SplashFragment();
        Bundle args = new Bundle();
        fragmentSplash.setArguments(args);
        return fragmentSplash;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {

    }

    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getInstance().register(this);
        // Runs after the bus registration above, so any result DDUser posts is already routed to
        // __bus__.
        DDUser.getInstance().restoreOne();
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getInstance().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //RESTORE ONE
        LoginBus.getInstance().register(this);
        Printer.log("restore one attach bus");
        DDUser.getInstance();
        // Hooks DDUser to LoginBus both through the static listener and the instance's global bus.
        // onDetach undoes both, so login events stop once the fragment leaves.
        DDUser.addBusListener(LoginBus.getInstance());
        DDUser.getInstance().addGlobalBus(LoginBus.getInstance());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //RESTORE ONE
        LoginBus.getInstance().unregister(this);
        Printer.log("restore one onDetach bus");
        DDUser.getInstance();
        DDUser.removeBusListener(LoginBus.getInstance());
        DDUser.getInstance().removeGlobalBus();
    }

    private void openHomeActivity() {
        Handler handler = new Handler();
        // The zero delay posts the switch to a later turn of this thread's looper instead of
        // running it inside the bus callback. If starting or finishing fails, for example after
        // the fragment is detached, the exception is printed rather than thrown.
        handler.postDelayed(() -> {
            try {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 0);
    }

    private void onLoginRefreshFail(EventParams eventParam) {
        // Param 0 is the server response and param 1 the message. The fallbacks are the EMPTY
        // wrapper, "not provide." and code -1, so the logs still print when the event omits them.
        JsonWrapper response = eventParam.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
        String msg = eventParam.getParam(1, String.class, "not provide.");
        int code = response.get("code", Integer.class, -1);
        AppDebug.log("debug_login", "กำลังพยายามเข้าสู่ระบบใหม่ (การทดลองครั้งแรกล้มเหลวจาก " + code + ":" + msg + ")");
        AppDebug.log("debug_login", "splash code = " + code + ":" + msg + ")" + response.toString());
        //กรณีที่ refresh token ตาย ให้ re login
        if (response.get("error_description").toString().equals("Invalid refresh token")) {
            AppDebug.log("debug_login", "Invalid refresh token");
            GlobalBus.getInstance().trigger("AuthenticationExpired");
        } else {
            AppDebug.log("debug_login", "!= Invalid refresh token ");
            DDUser.getInstance().restore();
            openHomeActivity();
        }
    }

    @Subscribe
    public void __bus__(EventParams eventParam) {
        Printer.log("splash restore one", eventParam.getEvent());
        if (eventParam.isEvent("on.login.refresh.success")) {
            openHomeActivity();
        } else if (eventParam.isEvent("on.logout")) {
            openHomeActivity();
        } else if (eventParam.isEvent("on.login.refresh.fail")) {
            onLoginRefreshFail(eventParam);
        } else if (eventParam.isEvent("cancel_re_login")) {
            // A cancelled re-login and a lost connection both fall back to the locally restored
            // user, so the app still opens HomeActivity offline.
            DDUser.getInstance().restore();
            openHomeActivity();
        } else if (eventParam.isEvent("on.login.refresh.connection.lost")) {
            DDUser.getInstance().restore();
            openHomeActivity();
        } else if (eventParam.isEvent("DDUser_SplashFragment_complete_splash")) {
            openHomeActivity();
        }
    }

}
