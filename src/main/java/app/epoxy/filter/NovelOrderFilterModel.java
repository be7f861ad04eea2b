/*
 * Epoxy model for the novel ordering chip group. It carries the selected RankingSortField, stored
 * by the superclass, and a callback that takes an Integer, and it binds through the superclass's
 * view-binding holder. Setters flag the mutation first and return this for chaining. equals and
 * hashCode cover the selection, the callback and whether a bound listener is set. reset restores
 * LAST_UPDATE and clears the callback.
 */
package app.epoxy.filter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import app.novel3.RankingSortField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NovelOrderFilterModel extends NovelOrderChipGroupModel implements GeneratedModel<EpoxyViewBindingHolder>{


    /**
     * Called with the model, holder and position after each bind. Equality only checks whether it
     * is present.
     */
    private OnModelBoundListener<NovelOrderFilterModel, EpoxyViewBindingHolder> onModelBoundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After super.addTo, records the state as added so handlePreBind and handlePostBind can
        // check it later.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NovelOrderFilterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NovelOrderFilterModel that = (NovelOrderFilterModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        // Enum values are equal only when they are the same constant; null on both sides also
        // matches.
        if (getNovelOrderSelected() != null ? !getNovelOrderSelected().equals(that.getNovelOrderSelected()) : that.getNovelOrderSelected() != null) {
            return false;
        }
        // The callback is compared with equals, so two separate lambda instances make the models
        // unequal even when their code is the same.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // After the presence bit, the three zero terms each multiply the running value by 31
        // before the selection and callback hashes are folded in.
        _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (getNovelOrderSelected() != null ? getNovelOrderSelected().hashCode() : 0);
        _result = 31 * _result + (listener != null ? listener.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The callback is left out of this text; only the selection and the base model's
        // description appear.
        return "FilterNovelOrderChipGroup_{"
                + "novelOrderSelected=" + getNovelOrderSelected()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder modelState, final EpoxyViewBindingHolder object, final int position) {
        // Compares against the state recorded in addTo, so any change to a hashed field since then
        // fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder object, final int position) {
        if (onModelBoundListener != null) {
            // Runs before the check, so a change the listener makes to the model is reported as a
            // change during bind.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public NovelOrderFilterModel hide() {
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
    public NovelOrderFilterModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NovelOrderFilterModel reset() {
        this.onModelBoundListener = null;
        // The selection lives in the superclass and is non-null, so its setter puts back the default.
        super.setNovelOrderSelected(RankingSortField.LAST_UPDATE);
        // The callback has no default and is cleared. super.reset comes last for the base model's
        // own fields.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public NovelOrderFilterModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NovelOrderFilterModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated unless another one is set through layout().
        return (com.ixvotix.apps.R.layout.item_epoxy_filter_novel_order_chip_group);
    }

    public NovelOrderFilterModel listener(Function1<? super Integer, Unit> listener) {
        // Comes before the assignment, so a model already in a controller is caught before it
        // changes.
        onMutation();
        this.listener = listener;
        return this;
    }

    public NovelOrderFilterModel novelOrderSelected(RankingSortField novelOrderSelected) {
        // The edit is flagged first; the value is then stored through the superclass setter.
        onMutation();
        super.setNovelOrderSelected(novelOrderSelected);
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public NovelOrderFilterModel show() {
        super.show();
        return this;
    }

    @Override
    public NovelOrderFilterModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NovelOrderFilterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NovelOrderFilterModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NovelOrderFilterModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NovelOrderFilterModel id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public NovelOrderFilterModel id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }
}
