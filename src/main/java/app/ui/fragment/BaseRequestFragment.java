package app.ui.fragment;

import androidx.fragment.app.Fragment;

import app.api3.ApiProvider;

import com.ixvotix.DDAL.libraries.MyAjax;

/**
 * BaseRequestFragment prepares your fragment to make requests with a {@link MyAjax}.
 * A class extending {@link BaseRequestFragment} gets a lazily created {@link #requestHandler}
 * and can create APIs with {@link #factoryAPI(Class)}.
 * Pending requests are cancelled in {@link #onStop()};
 * you can customize it by overriding that method and calling super from it.
 */

@Deprecated
public class BaseRequestFragment extends Fragment {

    protected MyAjax requestHandler;
    protected ApiProvider apiFactory;

    protected <E> E factoryAPI(Class<E> provideClass){
        if(apiFactory == null){
            // Built on getRequestHandler(), so the APIs and this fragment share one handler.
            apiFactory = new ApiProvider(getRequestHandler());
        }

        return  apiFactory.get(provideClass);
    }

    protected MyAjax getRequestHandler() {
        if (requestHandler == null) {
            requestHandler = MyAjax.newInstance();
        }

        return requestHandler;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    
    /**
     * Empty by default; subclasses override it to switch between dark and light looks.
     */
    public void nightMode(boolean isDark){
        
    }

    @Override
    public void onStop() {
        super.onStop();
        // Neither object is cleared here, so requests made after the next onStart reuse the same
        // handler and provider.
        if (requestHandler != null) {
            requestHandler.cancelAllTasks();
        }
        
        if(apiFactory != null) {
            apiFactory.onStop();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
