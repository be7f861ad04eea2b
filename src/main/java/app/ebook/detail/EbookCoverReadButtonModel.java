/*
 * Epoxy model for the read button, drawn with item_ebook_read_button. It holds the ebook item, a
 * latest-update flag and a relay for read events. Each setter calls onMutation, writes the
 * inherited field and returns this. equals and hashCode compare the ebook item by presence, the
 * flag by value and the relay by equals, so the button counts as changed when the flag flips but
 * not when one non-null item replaces another. The bind hooks check that the model was not changed
 * between being added and being bound.
 */
package app.ebook.detail;

import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;

public class EbookCoverReadButtonModel extends EbookReadButtonModel
        implements com.airbnb.epoxy.GeneratedModel<EpoxyViewBindingHolder> {
    /**
     * Only its presence affects equals and hashCode.
     */
    private OnModelBoundListener<EbookCoverReadButtonModel, EpoxyViewBindingHolder> modelBoundListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Stores the item directly; equality sees only whether it is null.
     */
    public EbookCoverReadButtonModel ebookItem(EbookCollectionItemDao ebookItem) {
        onMutation();
        this.ebookItem = ebookItem;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EbookCoverReadButtonModel)) return false;
        if (!super.equals(o)) return false;
        EbookCoverReadButtonModel that = (EbookCoverReadButtonModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
        if ((ebookItem == null) != (that.ebookItem == null)) return false;
        // The flag is compared by value, so flipping it alone makes two models differ.
        if (updatedVisible != that.updatedVisible) return false;
        // The relay decides through its own equals, and two null relays match.
        return !(readRelay != null ? !readRelay.equals(that.readRelay) : that.readRelay != null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_ebook_read_button;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (ebookItem != null ? 1 : 0);
        // true adds 1 and false adds 0; for example, a running result of 5 with the flag set
        // becomes 31 * 5 + 1 = 156.
        result = 31 * result + (updatedVisible ? 1 : 0);
        result = 31 * result + (readRelay != null ? readRelay.hashCode() : 0);
        return result;
    }

    /**
     * The builder name differs from the field: isLatestUpdate writes updatedVisible, and toString
     * prints the value under the builder name.
     */
    public EbookCoverReadButtonModel isLatestUpdate(boolean isLatestUpdate) {
        onMutation();
        this.updatedVisible = isLatestUpdate;
        return this;
    }

    public EbookCoverReadButtonModel readRelay(Relay<EbookCollectionItemDao> readRelay) {
        // onMutation runs before the relay reference is replaced, so a change to a model that may
        // no longer change is caught first.
        onMutation();
        this.readRelay = readRelay;
        return this;
    }

    @Override
    public String toString() {
        return "EbookCoverReadButtonModel_{" +
                "ebookItem=" + ebookItem +
                ", isLatestUpdate=" + updatedVisible +
                ", readRelay=" + readRelay +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder holder, int position) {
        // The listener runs first, then the check that the bind changed nothing.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, EpoxyViewBindingHolder holder, int position) {
        // Catches setters such as isLatestUpdate that were called after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EbookCoverReadButtonModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EbookCoverReadButtonModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EbookCoverReadButtonModel reset() {
        // Sets the flag to false and the references to null, then lets the parent reset its base
        // state.
        modelBoundListener = null;
        ebookItem = null;
        updatedVisible = false;
        readRelay = null;
        super.reset();
        return this;
    }

    @Override
    public EbookCoverReadButtonModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EpoxyViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EbookCoverReadButtonModel show() {
        super.show();
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public EbookCoverReadButtonModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EbookCoverReadButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EbookCoverReadButtonModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EbookCoverReadButtonModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EbookCoverReadButtonModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EbookCoverReadButtonModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EbookCoverReadButtonModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
