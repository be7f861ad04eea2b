package callback;

/**
 * Click listener of the data-binding classes: it hands each click, with the source id it was
 * created with, to the binding that owns it.
 */
public final class CallbackClickListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public CallbackClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
