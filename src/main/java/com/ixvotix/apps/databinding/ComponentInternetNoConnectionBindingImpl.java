/*
 * Supplies the working binding for the component_internet_no_connection layout and forwards
 * try-again clicks to the assigned view model. The constructor maps the inflated views into an
 * eight-slot array and hands them to the parent class. It then creates one click listener and
 * marks the bindings dirty. On the next pass, executeBindings attaches that listener to the
 * try-again button. The view model is read at click time rather than at bind time, so replacing it
 * needs no rebind. All reads and writes of mDirtyFlags happen under the instance lock, because
 * invalidation and execution can occur on different threads.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvotix.apps.R;

import callback.CallbackClickListener;

import com.ixvotix.apps.viewmodel.OnTryAgainConnectionViewModel;

public class ComponentInternetNoConnectionBindingImpl extends ComponentInternetNoConnectionBinding implements CallbackClickListener.ClickCallback {

    /**
     * Maps ids of untagged views to array slots 2 to 7; slots 0 and 1 hold the views that
     * mapBindings locates through their layout tags, the root layout and the try-again button.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivIconInternetNoConnection, 2);
        viewIdMap.put(R.id.tvTitleOffline, 3);
        viewIdMap.put(R.id.tvDescriptionOffline, 4);
        viewIdMap.put(R.id.btnOpenPackOffline, 5);
        viewIdMap.put(R.id.layoutTryAgain, 6);
        viewIdMap.put(R.id.progressBarLoadingInternetNoConnection, 7);
    }
    /**
     * A single listener instance, attached once and shared by every click on the try-again button.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ComponentInternetNoConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight entries, one for each view index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    /**
     * Array indices follow the layout: 0 is the root LinearLayout, 1 the try-again button, and 2
     * to 7 come from viewIdMap; 0 is passed because no observable fields are tracked.
     */
    private ComponentInternetNoConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used for view lookup, so application code can use these tags freely
        // afterward.
        this.btnTryAgainInternetNoConnection.setTag(null);
        this.layoutContentInternetNoConnection.setTag(null);
        setRootTag(root);
        // Built with this binding as its ClickCallback and the number 1; the instance is stored in
        // mCallback1.
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses, so a full invalidation means re-attaching
                // the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means each invalidation is consumed
        // exactly once, even if invalidateAll runs concurrently.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x2 means the try-again click listener still has to be attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnTryAgainInternetNoConnection.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean tryAgainListenerJavaLangObjectNull = false;
        OnTryAgainConnectionViewModel tryAgainListener = mTryAgainListener;

        // Despite its name, the boolean is true when the listener is non-null, and only then is
        // onClickTryAgain called.
        tryAgainListenerJavaLangObjectNull = (tryAgainListener) != (null);
        if (tryAgainListenerJavaLangObjectNull) {
            tryAgainListener.onClickTryAgain();
        }
    }

    @Override
    public void setViewModel(@Nullable OnTryAgainConnectionViewModel viewModel) {
        // Stores the model without marking anything dirty, because the click callback reads
        // mTryAgainListener directly on each click.
        this.mTryAgainListener = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports every variable id as set without storing anything; the listener reaches this
        // binding only through setViewModel.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }
}
