/*
 * Builds a full-width Epoxy model for a loading view that is created in code rather than inflated
 * from a layout resource. A controller adds it through addTo, which records its state.
 * handlePreBind and handlePostBind then check that this state is unchanged, and the optional bound
 * listener is called in between. Its only state of its own is that listener, so equality, hashing
 * and binding have nothing else to compare. The chainable setters return this so that calls can be
 * strung together.
 */
package favorite;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class NovelRecommendLoadingModelBuilder extends com.airbnb.epoxy.EpoxyModel<com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel> implements GeneratedModel<com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel>, IdSetter {

    /**
     * Optional callback run after each bind. Equality and hashing see only whether it is set, not
     * which listener it is.
     */
    private OnModelBoundListener<NovelRecommendLoadingModelBuilder, com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel> boundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that the validation state is taken from the model as it stands
        // when added to this controller.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NovelRecommendLoadingModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NovelRecommendLoadingModelBuilder that = (NovelRecommendLoadingModelBuilder) o;
        // Listeners compare by presence only, so two builders holding different non-null listeners
        // are still equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists because buildView creates the view in code, so asking for a
        // default layout fails at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every column of the grid, so the loading view always occupies a whole row by
        // itself.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A constant is returned instead of a value taken from a layout, since getDefaultLayout
        // would throw.
        return 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: listener presence adds 1 or 0, then three zero terms follow. With
        // super.hashCode() of 0 and a listener set, the steps give 1, 31, 961 and finally 29791.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        return result;
    }

    @Override
    public String toString() {
        return "NovelRecommendLoadingModelModel_{}"
                + super.toString();
    }

    @Override
    public com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel buildView(ViewGroup parent) {
        com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel view = new com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel(parent.getContext());
        // The view fills its parent in both directions, and its context comes from the parent
        // passed in.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void handlePostBind(final com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel object, int position) {
        if (boundListener != null) {
            // The listener runs before the check below, so a listener that changes this model
            // makes the validation fail.
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel object, int position) {

        // Catches changes made after addTo but before this bind started.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public NovelRecommendLoadingModelBuilder hide() {
        super.hide();
        return this;
    }

    public NovelRecommendLoadingModelBuilder layout(int layoutRes) {
        // Always throws, matching getDefaultLayout, so no layout can ever be set on this model.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NovelRecommendLoadingModelBuilder reset() {
        // The listener is a private field of this class, so it is cleared here before the base
        // reset runs.
        boundListener = null;

        super.reset();
        return this;
    }

    @Override
    public NovelRecommendLoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel object) {
        super.unbind(object);
    }

    public NovelRecommendLoadingModelBuilder show() {
        super.show();
        return this;
    }

    public NovelRecommendLoadingModelBuilder show(boolean show) {
        super.show(show);
        return this;
    }


    public NovelRecommendLoadingModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NovelRecommendLoadingModelBuilder id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NovelRecommendLoadingModelBuilder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NovelRecommendLoadingModelBuilder id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NovelRecommendLoadingModelBuilder id(CharSequence key1, CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }


    @Override
    public NovelRecommendLoadingModelBuilder id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

  @Override
  public void bind(com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel view) {
    super.bind(view);
  }


  public void bind(com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model.NovelRecommendLoadingModel object, EpoxyModel lastModelWithSameViewType) {
    // With no attributes of its own there is nothing to diff against the previous model, so both
    // paths end in a plain bind of the view.
    if (!(lastModelWithSameViewType instanceof NovelRecommendLoadingModelBuilder)) {
      bind(object);
      return;
    }
    NovelRecommendLoadingModelBuilder that = (NovelRecommendLoadingModelBuilder) lastModelWithSameViewType;
    super.bind(object);
  }
}
