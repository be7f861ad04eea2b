/*
 * Epoxy model for the novel status chip group. It holds the selected NovelStatusFilter, kept by
 * the superclass, and a callback that receives an Integer, and it binds through the superclass's
 * view-binding holder. Each setter calls onMutation first and returns this. The selection, the
 * callback and whether a bound listener exists decide equals and hashCode, which Epoxy uses to
 * diff models and to detect edits after adding. reset returns the status to ALL and drops the
 * callback.
 */
package app.epoxy.filter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import app.novel3.NovelStatusFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NovelStatusFilterModel extends NovelStatusChipGroupModel implements GeneratedModel<EpoxyViewBindingHolder> {

    /**
     * Invoked after each bind with this model, the holder and the position. Only its presence is
     * part of equality.
     */
    private OnModelBoundListener<NovelStatusFilterModel, EpoxyViewBindingHolder> onModelBoundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the recorded state is the one the controller actually
        // received.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NovelStatusFilterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NovelStatusFilterModel that = (NovelStatusFilterModel) o;
        // Different listener instances do not make models unequal; only one side having a listener
        // and the other not does.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if (getNovelStatusSelected() != null ? !getNovelStatusSelected().equals(that.getNovelStatusSelected()) : that.getNovelStatusSelected() != null) {
            return false;
        }
        // Compared with equals, so a freshly created lambda on every build makes the model differ
        // from the previous one.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Uses the same fold as equals: a 1 or 0 for the listener, three zero terms that each
        // multiply by 31, then the status and callback hashes.
        _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (getNovelStatusSelected() != null ? getNovelStatusSelected().hashCode() : 0);
        _result = 31 * _result + (listener != null ? listener.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Only the status and the base description are printed; the callback is omitted.
        return "FilterNovelStatusChipGroup_{"
                + "novelStatusSelected=" + getNovelStatusSelected()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder modelState, final EpoxyViewBindingHolder object, final int position) {
        // Fails if a field in hashCode changed after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder object, final int position) {
        if (onModelBoundListener != null) {
            // Runs ahead of the check, so a model change made inside the listener is reported with
            // the during-bind message.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public NovelStatusFilterModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyViewBindingHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public NovelStatusFilterModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NovelStatusFilterModel reset() {
        this.onModelBoundListener = null;
        // The status is stored by the superclass and is non-null, so its setter puts back the default.
        super.setNovelStatusSelected(NovelStatusFilter.ALL);
        // The callback has no default and goes back to null. super.reset then clears the base
        // model's state.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public NovelStatusFilterModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NovelStatusFilterModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Inflated unless layout() set another resource.
        return (com.ixvotix.apps.R.layout.item_epoxy_filter_novel_status_chip_group);
    }

    public NovelStatusFilterModel listener(Function1<? super Integer, Unit> listener) {
        // Flags the edit before the field changes, so a model already added to a controller is
        // caught.
        onMutation();
        this.listener = listener;
        return this;
    }

    public NovelStatusFilterModel novelStatusSelected(NovelStatusFilter novelStatusSelected) {
        // onMutation first; the superclass setter then stores the status.
        onMutation();
        super.setNovelStatusSelected(novelStatusSelected);
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public NovelStatusFilterModel show() {
        super.show();
        return this;
    }

    @Override
    public NovelStatusFilterModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NovelStatusFilterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NovelStatusFilterModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NovelStatusFilterModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NovelStatusFilterModel id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public NovelStatusFilterModel id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }
}
