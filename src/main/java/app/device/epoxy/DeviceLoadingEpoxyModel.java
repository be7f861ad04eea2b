/*
 * Defines an Epoxy model for a loading indicator whose view, a DeviceLoadingModel, is built in
 * code rather than inflated, so both getDefaultLayout and layout(int) throw. buildView creates the
 * view sized to fill its parent, and getSpanSize gives it a whole row in a grid. Its only state is
 * an optional bound listener, which equals and hashCode compare by nullness. addTo turns on debug
 * validation, and the bind hooks check the model was not changed after being added or during
 * binding.
 */
package app.device.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.ui.device.epoxy.model.DeviceLoadingModel;

/**
 * Satisfies IdSetter through id(CharSequence), whose covariant return type matches the interface.
 */
public class DeviceLoadingEpoxyModel extends EpoxyModel<DeviceLoadingModel> implements GeneratedModel<DeviceLoadingModel>, IdSetter {
    private OnModelBoundListener<DeviceLoadingEpoxyModel, DeviceLoadingModel> onModelBoundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceLoadingEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DeviceLoadingEpoxyModel deviceLoadingEpoxyModel = (DeviceLoadingEpoxyModel) obj;
        if ((this.onModelBoundListener == null) != (deviceLoadingEpoxyModel.onModelBoundListener == null)) {
            result = false;
        }
        return result;
    }

    protected int getDefaultLayout() {
        // Thrown because buildView creates the view programmatically, so this model has no layout
        // id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the loader fill the grid's width, e.g. 3 of 3
        // columns.
        return totalSpanCount;
    }

    protected int getViewType() {
        // Overridden so the view type does not come from the layout id, which would throw.
        return 0;
    }

    @Override
    public int hashCode() {
        // With only the listener contributing, the hash is the base hash times 31^4, plus 31^3 =
        // 29791 when a listener is set. For example, a base of 5 with no listener gives 5·923521 =
        // 4617605.
        return (((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    public String toString() {
        return "DeviceLoadingModelModel_{}" + super.toString();
    }

    public DeviceLoadingModel buildView(ViewGroup viewGroup) {
        DeviceLoadingModel deviceLoadingModel = new DeviceLoadingModel(viewGroup.getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for width and height, so the loader fills the
        // space the RecyclerView gives it.
        deviceLoadingModel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return deviceLoadingModel;
    }

    public void handlePostBind(DeviceLoadingModel deviceLoadingModel, int position) {
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, deviceLoadingModel, position);
        }
        // Runs after the listener, so a state change the listener makes is reported for this
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder holder, DeviceLoadingModel deviceLoadingModel, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public DeviceLoadingEpoxyModel hide() {
        super.hide();
        return this;
    }

    public DeviceLoadingEpoxyModel layout(int layoutRes) {
        // Rejected for the same reason as getDefaultLayout, so this call always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeviceLoadingModel deviceLoadingModel) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, deviceLoadingModel);
    }

    public void onVisibilityStateChanged(int visibilityState, DeviceLoadingModel deviceLoadingModel) {
        super.onVisibilityStateChanged(visibilityState, deviceLoadingModel);
    }

    public DeviceLoadingEpoxyModel reset() {
        // The listener is cleared before the base reset.
        this.onModelBoundListener = null;
        super.reset();
        return this;
    }

    public DeviceLoadingEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public void unbind(DeviceLoadingModel deviceLoadingModel) {
        super.unbind(deviceLoadingModel);
    }

    public void bind(DeviceLoadingModel deviceLoadingModel) {
        super.bind(deviceLoadingModel);
    }

    public DeviceLoadingEpoxyModel show() {
        super.show();
        return this;
    }

    public void bind(DeviceLoadingModel deviceLoadingModel, EpoxyModel previouslyBoundModel) {
        // Both branches end in the base single-argument bind. The previous model is only checked
        // for type, and with no fields to diff no partial update is done.
        if (!(previouslyBoundModel instanceof DeviceLoadingEpoxyModel)) {
            bind(deviceLoadingModel);
        } else {
            super.bind(deviceLoadingModel);
        }
    }

    public DeviceLoadingEpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public DeviceLoadingEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public DeviceLoadingEpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public DeviceLoadingEpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public DeviceLoadingEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public DeviceLoadingEpoxyModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;

    }

    public DeviceLoadingEpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
