package app.device.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.ui.device.epoxy.model.DeviceLoadingModel;

/**
 * The view is built in code by buildView, so every layout-resource path throws.
 */
public class DeviceLoadingEpoxyModel extends EpoxyModel<DeviceLoadingModel> implements GeneratedModel<DeviceLoadingModel>, IdSetter {
    private OnModelBoundListener<DeviceLoadingEpoxyModel, DeviceLoadingModel> onModelBoundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        boolean z = true;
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
            z = false;
        }
        return z;
    }

    protected int getDefaultLayout() {
        // buildView supplies the view, so no layout resource ever applies to this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the item fill a whole grid row.
        return i;
    }

    protected int getViewType() {
        // A fixed view type is used because a type derived from the layout would throw here. Every
        // instance therefore shares type 0.
        return 0;
    }

    @Override
    public int hashCode() {
        // Only the listener's presence and three constant 0 slots are mixed in, matching equals.
        return (((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    public String toString() {
        return "DeviceLoadingModelModel_{}" + super.toString();
    }

    public DeviceLoadingModel buildView(ViewGroup viewGroup) {
        DeviceLoadingModel deviceLoadingModel = new DeviceLoadingModel(viewGroup.getContext());
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        deviceLoadingModel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return deviceLoadingModel;
    }

    public void handlePostBind(DeviceLoadingModel deviceLoadingModel, int i) {
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, deviceLoadingModel, i);
        }
        // This check runs after the listener, so a listener that changes the model fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public void handlePreBind(EpoxyViewHolder holder, DeviceLoadingModel deviceLoadingModel, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * These overrides only narrow the return type for chaining.
     */
    public DeviceLoadingEpoxyModel hide() {
        super.hide();
        return this;
    }

    public DeviceLoadingEpoxyModel layout(int i) {
        // This throws for any value, including the default, because the view is created in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, DeviceLoadingModel deviceLoadingModel2) {
        super.onVisibilityChanged(f, f2, i, i2, deviceLoadingModel2);
    }

    public void onVisibilityStateChanged(int i, DeviceLoadingModel deviceLoadingModel) {
        super.onVisibilityStateChanged(i, deviceLoadingModel);
    }

    public DeviceLoadingEpoxyModel reset() {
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
        // Both branches end in super.bind, since bind(model) only forwards there. No per-field
        // diff against the previous model is done.
        if (!(previouslyBoundModel instanceof DeviceLoadingEpoxyModel)) {
            bind(deviceLoadingModel);
        } else {
            super.bind(deviceLoadingModel);
        }
    }

    public DeviceLoadingEpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    public DeviceLoadingEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public DeviceLoadingEpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    public DeviceLoadingEpoxyModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    public DeviceLoadingEpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public DeviceLoadingEpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;

    }

    public DeviceLoadingEpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }
}
