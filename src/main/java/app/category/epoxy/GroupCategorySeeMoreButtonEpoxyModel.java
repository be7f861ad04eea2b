/*
 * Epoxy model for the category see-more button. It is inflated from
 * item_epoxy_category_see_more_button and bound through an EpoxyViewBindingHolder, and its fields
 * and binding come from SeeMoreButtonModel. Callers configure it with the chained setters at the
 * end: the group category item, a type value, and relays for see-more and see-less clicks. addTo
 * records the state at add time, and the bind hooks fail if that state changes before or during a
 * bind. equals, hashCode and reset cover those four attributes plus the optional bound listener.
 */
package app.category.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.category.NovelGroupCategoryItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;

public class GroupCategorySeeMoreButtonEpoxyModel extends SeeMoreButtonModel
        implements GeneratedModel<EpoxyViewBindingHolder> {

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Must follow super.addTo so that the validation compares against the state held when the
        // model entered the controller.
        addWithDebugValidation(modelCollector);
    }

    private OnModelBoundListener<GroupCategorySeeMoreButtonEpoxyModel, EpoxyViewBindingHolder> modelBoundCallback;

    @Override
    public void handlePreBind(final EpoxyViewHolder v, final EpoxyViewBindingHolder view, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
        if (modelBoundCallback != null) {
            // Called before the second check, so a listener that changes the item, type or relays
            // during the bind makes the bind fail.
            modelBoundCallback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This model inflates a layout resource, and layout(int) below lets a caller swap in
        // another one.
        return R.layout.item_epoxy_category_see_more_button;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         EpoxyViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, EpoxyViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GroupCategorySeeMoreButtonEpoxyModel reset() {
        // Returns every attribute to an empty value before the base class clears its own state:
        // null item, relays and listener, and type 0.
        modelBoundCallback = null;
        groupCategoryItem = null;
        super.setType(0);
        onClickSeeMoreCategoriesRelay = null;
        onClickSeeLessCategoriesRelay = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupCategorySeeMoreButtonEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GroupCategorySeeMoreButtonEpoxyModel that = (GroupCategorySeeMoreButtonEpoxyModel) o;
        if ((modelBoundCallback == null) != (that.modelBoundCallback == null)) {
            return false;
        }
        // The item is compared by presence only. Two models holding different non-null items, with
        // the same type and relays, are equal, so changing only the item does not count as a model
        // change.
        if ((groupCategoryItem == null) != (that.groupCategoryItem == null)) {
            return false;
        }
        if (getType() != that.getType()) {
            return false;
        }
        // Each relay is compared with its own equals. Two nulls count as equal, while one null
        // against one non-null counts as a difference.
        if (onClickSeeMoreCategoriesRelay != null ? !onClickSeeMoreCategoriesRelay.equals(that.onClickSeeMoreCategoriesRelay) : that.onClickSeeMoreCategoriesRelay != null) {
            return false;
        }
        if (onClickSeeLessCategoriesRelay != null ? !onClickSeeLessCategoriesRelay.equals(that.onClickSeeLessCategoriesRelay) : that.onClickSeeLessCategoriesRelay != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundCallback != null ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        // Matches equals: the item adds only a presence flag and the type adds its value. For
        // example, a set item with type 2 feeds 1 and then 2 into successive rounds of 31 ×
        // result.
        result = 31 * result + (groupCategoryItem != null ? 1 : 0);
        result = 31 * result + getType();
        result = 31 * result + (onClickSeeMoreCategoriesRelay != null ? onClickSeeMoreCategoriesRelay.hashCode() : 0);
        result = 31 * result + (onClickSeeLessCategoriesRelay != null ? onClickSeeLessCategoriesRelay.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupCategorySeeMoreButtonModel_{"
                + "groupCategoryItem="
                + groupCategoryItem
                + ", type="
                + getType()
                + ", onClickSeeMoreCategoriesRelay="
                + onClickSeeMoreCategoriesRelay
                + ", onClickSeeLessCategoriesRelay="
                + onClickSeeLessCategoriesRelay
                + "}"
                + super.toString();
    }



    /**
     * Each setter calls onMutation before writing, so Epoxy can reject a change made after the
     * model was added. Each returns this so that calls can be chained.
     */
    public GroupCategorySeeMoreButtonEpoxyModel groupCategoryItem(
            NovelGroupCategoryItemDao groupCategoryItem) {
        onMutation();
        this.groupCategoryItem = groupCategoryItem;
        return this;
    }

    public GroupCategorySeeMoreButtonEpoxyModel type(int type) {
        onMutation();
        // The type is stored through the base class setter, not in a field here, and is read back
        // with getType in equals, hashCode and toString.
        super.setType(type);
        return this;
    }

    public GroupCategorySeeMoreButtonEpoxyModel onClickSeeMoreCategoriesRelay(
            Relay<NovelGroupCategoryItemDao> onClickSeeMoreCategoriesRelay) {
        onMutation();
        this.onClickSeeMoreCategoriesRelay = onClickSeeMoreCategoriesRelay;
        return this;
    }

    public GroupCategorySeeMoreButtonEpoxyModel onClickSeeLessCategoriesRelay(
            Relay<NovelGroupCategoryItemDao> onClickSeeLessCategoriesRelay) {
        onMutation();
        this.onClickSeeLessCategoriesRelay = onClickSeeLessCategoriesRelay;
        return this;
    }
}
