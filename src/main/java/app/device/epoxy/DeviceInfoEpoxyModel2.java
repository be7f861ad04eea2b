/*
 * Defines an Epoxy model for a device info row, inflated from item_device_info, that holds a
 * device list item and a relay used for deactivation. Fluent setters call onMutation before
 * storing a field. addTo registers the model with debug validation, and the pre- and post-bind
 * hooks check that its state is unchanged since then. equals and hashCode compare the relay by
 * value, but the list item and bound listener only by whether they are set.
 */
package app.device.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.dao.device.DeviceListItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

public class DeviceInfoEpoxyModel2 extends DeviceInfoEpoxyModel implements GeneratedModel<EpoxyViewBindingHolder> {
    /**
     * Called from handlePostBind with this model, its holder and position; reset clears it.
     */
    private OnModelBoundListener<DeviceInfoEpoxyModel2, EpoxyViewBindingHolder> onModelBoundListener;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must run first so the model is in the controller before
        // addWithDebugValidation records its state for the bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public DeviceInfoEpoxyModel2 deactivateDeviceRelay(Relay<Pair<String, String>> relay) {
        // onMutation runs before the assignment so Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        this.deactivateDeviceRelay = relay;
        return this;
    }

    public DeviceInfoEpoxyModel2 deviceListItem(DeviceListItemDao deviceListItemDao) {
        onMutation();
        this.deviceListItem = deviceListItemDao;
        return this;
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceInfoEpoxyModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DeviceInfoEpoxyModel2 deviceInfoEpoxyModel2 = (DeviceInfoEpoxyModel2) obj;
        // Only nullness is compared for the listener and deviceListItem, so two models with
        // different non-null items are equal when their relays match.
        if ((this.onModelBoundListener == null) != (deviceInfoEpoxyModel2.onModelBoundListener == null)) {
            return false;
        }
        if ((this.deviceListItem == null) != (deviceInfoEpoxyModel2.deviceListItem == null)) {
            return false;
        }
        // The relay is compared with equals, and two null relays count as equal.
        if (this.deactivateDeviceRelay != null
                ? !this.deactivateDeviceRelay.equals(deviceInfoEpoxyModel2.deactivateDeviceRelay)
                : deviceInfoEpoxyModel2.deactivateDeviceRelay != null) {
            result = false;
        }
        return result;
    }

    protected int getDefaultLayout() {
        return com.ixvotix.apps.R.layout.item_device_info;
    }

    @Override
    public int hashCode() {
        int relayHash = 0;
        // Mirrors equals: the listener and item add 0 or 1 each, three fixed zeros keep the
        // multiplier chain, and the relay's own hash is added last. For example, a base hash of 0
        // with a listener and an item set and no relay gives ((((1·31)·31)·31)·31+1)·31 =
        // 28629182.
        int hashCode = (((((super.hashCode() * 31 + (this.onModelBoundListener != null ? 1 : 0)) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.deviceListItem == null ? 0 : 1)) * 31;
        if (this.deactivateDeviceRelay != null) {
            relayHash = this.deactivateDeviceRelay.hashCode();
        }
        return hashCode + relayHash;
    }

    public String toString() {
        return "DeviceInfoEpoxyModel_{deviceListItem=" + this.deviceListItem + ", deactivateDeviceRelay=" + this.deactivateDeviceRelay + "}" + super.toString();
    }

    public void handlePostBind(EpoxyViewBindingHolder epoxyViewBindingHolder, int position) {
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, epoxyViewBindingHolder, position);
        }
        // Runs after the listener, so a listener that changes the model's state is reported here
        // with the position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder holder, EpoxyViewBindingHolder epoxyViewBindingHolder, int position) {
        // Catches a setter call made after addTo recorded the state but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * From here on, overrides only call the base method and return this as DeviceInfoEpoxyModel2
     * so chained calls keep the subclass type.
     */
    public DeviceInfoEpoxyModel2 hide() {
        super.hide();
        return this;
    }

    public DeviceInfoEpoxyModel2 layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public DeviceInfoEpoxyModel2 reset() {
        // All three fields are cleared before the base reset.
        this.onModelBoundListener = null;
        this.deviceListItem = null;
        this.deactivateDeviceRelay = null;
        super.reset();
        return this;
    }

    public DeviceInfoEpoxyModel2 spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyViewBindingHolder epoxyViewBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, epoxyViewBindingHolder);
    }

    public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder epoxyViewBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, epoxyViewBindingHolder);
    }

    public DeviceInfoEpoxyModel2 show() {
        super.show();
        return this;
    }

    public void unbind(EpoxyViewBindingHolder epoxyViewBindingHolder) {
        super.unbind(epoxyViewBindingHolder);
    }

    public DeviceInfoEpoxyModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    public DeviceInfoEpoxyModel2 id(long id) {
        super.id(id);
        return this;
    }

    public DeviceInfoEpoxyModel2 id(Number... ids) {
        super.id(ids);
        return this;
    }

    public DeviceInfoEpoxyModel2 id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public DeviceInfoEpoxyModel2 id(CharSequence key) {
        super.id(key);
        return this;
    }

    public DeviceInfoEpoxyModel2 id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    public DeviceInfoEpoxyModel2 id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
