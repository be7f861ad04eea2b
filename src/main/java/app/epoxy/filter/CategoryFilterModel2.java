/*
 * Epoxy model for the category filter row. It holds the selected category text, stored by the
 * superclass, and the relay used to open the category list, and it binds through the superclass's
 * view-binding holder. Each setter calls onMutation before changing anything and returns this, so
 * calls chain. equals and hashCode cover both values plus whether a bound listener is set; Epoxy
 * relies on them to diff models and to catch edits made after the model was added. reset puts
 * every value back to its default.
 */
package app.epoxy.filter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import kotlin.Unit;

import com.jakewharton.rxrelay3.Relay;

public class CategoryFilterModel2 extends CategoryFilterModel implements GeneratedModel<EpoxyViewBindingHolder> {

    /**
     * Called after each bind. Only whether it is set, not which instance, takes part in equals and
     * hashCode.
     */
    private OnModelBoundListener<CategoryFilterModel2, EpoxyViewBindingHolder> onModelBoundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the model's state as added is recorded for the pre-bind and
        // post-bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryFilterModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CategoryFilterModel2 that = (CategoryFilterModel2) o;
        // Listeners are compared only as set or unset, so two models holding different listener
        // instances still compare equal here.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if (getCategorySelected() != null ? !getCategorySelected().equals(that.getCategorySelected()) : that.getCategorySelected() != null) {
            return false;
        }
        if (openCategoryListRelay != null ? !openCategoryListRelay.equals(that.openCategoryListRelay) : that.openCategoryListRelay != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each step multiplies the running value by 31 and adds the next term; the three zero
        // slots still multiply by 31. For example, with super.hashCode() of 1, no listener, and
        // the category and relay terms taken as 0, the result is 31^6 = 887503681.
        _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (getCategorySelected() != null ? getCategorySelected().hashCode() : 0);
        _result = 31 * _result + (openCategoryListRelay != null ? openCategoryListRelay.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "FilterCategoryFilter_{"
                + "categorySelected=" + getCategorySelected()
                + ", openCategoryListRelay=" + openCategoryListRelay
                + "}"
                + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder modelState, final EpoxyViewBindingHolder object, final int position) {
        // Fails when a field counted in hashCode changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder object, final int position) {
        if (onModelBoundListener != null) {
            // The listener runs before the check, so a change it makes to the model is reported
            // with the during-bind message.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CategoryFilterModel2 hide() {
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
    public CategoryFilterModel2 layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CategoryFilterModel2 reset() {
        this.onModelBoundListener = null;
        // Goes through the setter because categorySelected is held by the superclass; the property
        // is non-null, so it goes back to its default.
        super.setCategorySelected("นิยายทั้งหมด");
        // The relay has no default and is cleared to null. super.reset runs last and clears the
        // base model's own state.
        this.openCategoryListRelay = null;
        super.reset();
        return this;
    }

    @Override
    public CategoryFilterModel2 spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public CategoryFilterModel2 id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout inflated when no other layout was given through layout().
        return (com.ixvotix.apps.R.layout.item_epoxy_filter_category_filter);
    }

    public CategoryFilterModel2 categorySelected(String categorySelected) {
        // Runs before the change, so editing a model already added to a controller is caught.
        onMutation();
        super.setCategorySelected(categorySelected);
        return this;
    }

    public CategoryFilterModel2 openCategoryListRelay(Relay<Unit> openCategoryListRelay) {
        onMutation();
        this.openCategoryListRelay = openCategoryListRelay;
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public CategoryFilterModel2 show() {
        super.show();
        return this;
    }

    @Override
    public CategoryFilterModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CategoryFilterModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryFilterModel2 id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CategoryFilterModel2 id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CategoryFilterModel2 id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public CategoryFilterModel2 id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }
}
