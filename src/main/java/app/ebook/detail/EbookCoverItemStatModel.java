/*
 * Epoxy model for one stat row with a title and a value, drawn with the item_ebook_stat layout.
 * Both texts live in the parent and are reached only through its getters and setters. The title
 * and value builder methods call onMutation before they write and return this for chaining. equals
 * and hashCode compare both texts plus the listener's presence, and that decides whether a row is
 * rebound after a list update. The bind hooks check that no setter ran between adding and binding.
 */
package app.ebook.detail;

import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class EbookCoverItemStatModel extends EbookStatModel2
        implements com.airbnb.epoxy.GeneratedModel<EpoxyViewBindingHolder>, EbookCoverItemStatBuilder {
    /**
     * Counts in equals and hashCode only by being set or not.
     */
    private OnModelBoundListener<EbookCoverItemStatModel, EpoxyViewBindingHolder> modelBoundListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EbookCoverItemStatModel)) return false;
        if (!super.equals(o)) return false;
        EbookCoverItemStatModel that = (EbookCoverItemStatModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
        // Null-safe text comparison; because reset stores empty strings, a reset model does not
        // equal one whose title is null.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        return !(getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_ebook_stat;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // String hash codes are used, so rows with equal texts hash alike, matching equals.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the two texts before the parent's text and leaves out the listener.
        return "EbookCoverItemStatModel_{" +
                "title=" + getTitle() +
                ", value=" + getValue() +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder holder, int position) {
        // The listener runs first and the state check second, so a change the listener makes is
        // detected.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, EpoxyViewBindingHolder holder, int position) {
        // Catches a title or value that was set after the model went into the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EbookCoverItemStatModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EbookCoverItemStatModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EbookCoverItemStatModel reset() {
        // Cleared first so the listener's presence no longer affects equality.
        modelBoundListener = null;
        // Both texts go back to their empty defaults through the parent setters before
        // super.reset() clears the base state.
        super.setTitle("");
        super.setValue("");
        super.reset();
        return this;
    }

    @Override
    public EbookCoverItemStatModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EbookCoverItemStatModel title(String title) {
        // onMutation runs before the parent setter, so a change to a model that may no longer
        // change is caught before the title is replaced.
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public EbookCoverItemStatModel value(String value) {
        // Same order as for the title: check first, then write through the parent.
        onMutation();
        super.setValue(value);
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
    public EbookCoverItemStatModel show() {
        super.show();
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public EbookCoverItemStatModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EbookCoverItemStatModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EbookCoverItemStatModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EbookCoverItemStatModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EbookCoverItemStatModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EbookCoverItemStatModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EbookCoverItemStatModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
