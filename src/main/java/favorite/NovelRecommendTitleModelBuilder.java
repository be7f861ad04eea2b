/*
 * Builds the Epoxy model for the title row of the favorite recommendations, inflated from its
 * layout resource. It carries a title, a novel title, a novel id stored through the parent's
 * setter, and a relay of string-integer pairs. Each setter calls onMutation before writing. Unlike
 * the card model, every field is compared by value, so a change to any of them changes equality
 * and hash. addTo records the state, the bind hooks check it, and reset returns every field to
 * null or zero.
 */
package favorite;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

public class NovelRecommendTitleModelBuilder extends FavoriteRecommendTitleModel implements GeneratedModel<EpoxyViewBindingHolder> {

    /**
     * Optional post-bind callback. Equality and hashing look only at whether it is set.
     */
    private OnModelBoundListener<NovelRecommendTitleModelBuilder, EpoxyViewBindingHolder> boundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof NovelRecommendTitleModelBuilder))
            return false;
        if (!super.equals(o))
            return false;
        NovelRecommendTitleModelBuilder that = (NovelRecommendTitleModelBuilder) o;
        if ((boundListener == null) != (that.boundListener == null))
            return false;
        // Both strings compare with equals, and null matches only null.
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        if (novelTitle != null ? !novelTitle.equals(that.novelTitle) : that.novelTitle != null)
            return false;
        // The novel id is read through the parent getter and compared as a plain int.
        if (getNovelId() != that.getNovelId())
            return false;
        // The relay is compared with its own equals, so a different relay instance can make two
        // title models unequal.
        if (favoriteRecommendSeeAllRelay != null ? !favoriteRecommendSeeAllRelay.equals(that.favoriteRecommendSeeAllRelay) : that.favoriteRecommendSeeAllRelay != null) {
            return false;
        }

        return true;
    }

    public NovelRecommendTitleModelBuilder favoriteRecommendSeeAllRelay(Relay<Pair<String, Integer>> favoriteRecommendSeeAllRelay) {
        // onMutation runs first, so a change after the model was added is detected before the
        // field is replaced.
        onMutation();
        this.favoriteRecommendSeeAllRelay = favoriteRecommendSeeAllRelay;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_favorite_recommend_title;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (novelTitle != null ? novelTitle.hashCode() : 0);
        // The id adds its raw value. If the running result is 0 before this step and the id is 7,
        // this line yields 7, and the null-relay step after it yields 217.
        result = 31 * result + getNovelId();
        result = 31 * result + (favoriteRecommendSeeAllRelay != null ? favoriteRecommendSeeAllRelay.hashCode() : 0);
        return result;
    }

    public NovelRecommendTitleModelBuilder novelId(int novelId) {
        onMutation();
        // The id is stored through the parent's setter rather than in a field of this class.
        super.setNovelId(novelId);
        return this;
    }

    public NovelRecommendTitleModelBuilder novelTitle(String novelTitle) {
        onMutation();
        this.novelTitle = novelTitle;
        return this;
    }

    public NovelRecommendTitleModelBuilder title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return "NovelRecommendTitleEpoxyModel_{"
                + "title=" + title
                + ", novelTitle=" + novelTitle
                + ", novelId=" + getNovelId()
                + ", favoriteRecommendSeeAllRelay=" + favoriteRecommendSeeAllRelay
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // The listener runs before the check, so a listener that mutates this model is caught
        // here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EpoxyViewBindingHolder object, int position) {

        // Catches changes made between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public NovelRecommendTitleModelBuilder hide() {
        super.hide();
        return this;
    }

    public NovelRecommendTitleModelBuilder layout(int layoutRes) {
        // Unlike the programmatic loading model, a layout resource can replace the default here.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NovelRecommendTitleModelBuilder reset() {
        boundListener = null;
        title = null;
        novelTitle = null;
        // Zero is the unset novel id. It is written through the parent setter, the same way
        // novelId writes it.
        super.setNovelId(0);
        favoriteRecommendSeeAllRelay = null;
        super.reset();
        return this;
    }

    @Override
    public NovelRecommendTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

    public NovelRecommendTitleModelBuilder show() {
        super.show();
        return this;
    }

    public NovelRecommendTitleModelBuilder show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public void unbind(EpoxyViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public NovelRecommendTitleModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NovelRecommendTitleModelBuilder id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NovelRecommendTitleModelBuilder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NovelRecommendTitleModelBuilder id(CharSequence key) {
        // Each id overload delegates to the base and returns this builder, so configuration calls
        // can be chained.
        super.id(key);
        return this;
    }

    @Override
    public NovelRecommendTitleModelBuilder id(CharSequence key1, CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }


    @Override
    public NovelRecommendTitleModelBuilder id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

}
