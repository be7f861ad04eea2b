/*
 * Builds the Epoxy model for a favorite-recommendation novel card inflated from its layout
 * resource. It holds a novel item and a relay, both fields declared in the parent model. Setters
 * call onMutation before writing, addTo records the state, and the pre- and post-bind hooks check
 * that it has not changed, with the optional bound listener called in between. equals and hashCode
 * decide when two cards count as the same, and reset clears every field this class sets.
 */
package favorite;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.novel.NovelCollectionDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;

public class NovelRecommendNovelCardModelBuilder extends NovelFavoriteRecommendModel implements GeneratedModel<EpoxyViewBindingHolder> {

    /**
     * Optional post-bind callback. Only its presence affects equality and hashing.
     */
    private OnModelBoundListener<NovelRecommendNovelCardModelBuilder, EpoxyViewBindingHolder> boundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo so the recorded validation state matches the model as added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof NovelRecommendNovelCardModelBuilder))
            return false;
        if (!super.equals(o))
            return false;
        NovelRecommendNovelCardModelBuilder that = (NovelRecommendNovelCardModelBuilder) o;
        if ((boundListener == null) != (that.boundListener == null))
            return false;
        // novelItem counts only as null or non-null. Replacing one non-null item with another
        // therefore leaves two models equal and does not by itself change the hash.
        if ((novelItem == null) != (that.novelItem == null)) {
            return false;
        }
        // The relay is compared with its own equals, and null matches only null.
        if (novelRecommendedRelay != null ? !novelRecommendedRelay.equals(that.novelRecommendedRelay) : that.novelRecommendedRelay != null) {
            return false;
        }

        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_favorite_recommend_novel_card;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // Mirrors equals: novelItem adds 1 or 0 by presence, while the relay adds its own hash, or
        // 0 when null.
        result = 31 * result + (this.novelItem == null ? 0 : 1);
        result = 31 * result + (novelRecommendedRelay != null ? novelRecommendedRelay.hashCode() : 0);
        return result;
    }

    public NovelRecommendNovelCardModelBuilder novelItem(NovelCollectionDao novelItem) {
        // onMutation is called before the write, so changing a model after it was added to a
        // controller is detected.
        onMutation();
        this.novelItem = novelItem;
        return this;
    }

    public NovelRecommendNovelCardModelBuilder novelRecommendedRelay(Relay<NovelCollectionDao> novelRecommendedRelay) {
        onMutation();
        this.novelRecommendedRelay = novelRecommendedRelay;
        return this;
    }

    @Override
    public String toString() {
        return "NovelRecommendNovelCardEpoxyModel_{"
                + "novelItem=" + novelItem
                + ", novelRecommendedRelay=" + novelRecommendedRelay
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // The listener runs first and the check runs second, so a listener that mutates this model
        // is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EpoxyViewBindingHolder object, int position) {

        // Catches changes made between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public NovelRecommendNovelCardModelBuilder hide() {
        super.hide();
        return this;
    }

    public NovelRecommendNovelCardModelBuilder layout(int layoutRes) {
        // Unlike the programmatic loading model, this one accepts a layout resource in place of
        // the default.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NovelRecommendNovelCardModelBuilder reset() {
        // Clears the listener and both card fields before the base reset, returning the builder to
        // its unset state.
        boundListener = null;
        novelItem = null;
        novelRecommendedRelay = null;
        super.reset();
        return this;
    }

    @Override
    public NovelRecommendNovelCardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public NovelRecommendNovelCardModelBuilder show() {
        super.show();
        return this;
    }

    public NovelRecommendNovelCardModelBuilder show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public void unbind(EpoxyViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public NovelRecommendNovelCardModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NovelRecommendNovelCardModelBuilder id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NovelRecommendNovelCardModelBuilder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NovelRecommendNovelCardModelBuilder id(CharSequence key) {
        // Each id overload delegates to the base and returns this builder, so configuration calls
        // can be chained.
        super.id(key);
        return this;
    }

    @Override
    public NovelRecommendNovelCardModelBuilder id(CharSequence key1, CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }


    @Override
    public NovelRecommendNovelCardModelBuilder id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

}
