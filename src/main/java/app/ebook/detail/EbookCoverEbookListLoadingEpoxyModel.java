/*
 * Wraps the EbookCoverEbookListLoadingModel view, which is built in code rather than inflated from
 * a layout, as a loading row for an Epoxy list. buildView creates the view with wrap-content size,
 * and getSpanSize makes it fill the whole row in a grid. The model holds no data, so binding only
 * calls the parent, and equals and hashCode depend on the parent plus whether a bound listener is
 * present. Because there is no layout resource, getDefaultLayout and layout both throw, and
 * getViewType returns a fixed value. As in other models, the pre- and post-bind hooks throw if the
 * model changes after addTo.
 */
package app.ebook.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.ui.ebookcover.controller.model.EbookCoverEbookListLoadingModel;

/**
 * Java EpoxyModel
 */
public class EbookCoverEbookListLoadingEpoxyModel extends EpoxyModel<EbookCoverEbookListLoadingModel> implements GeneratedModel<com.ixvotix.apps.ui.ebookcover.controller.model.EbookCoverEbookListLoadingModel> {
  private OnModelBoundListener<EbookCoverEbookListLoadingEpoxyModel, com.ixvotix.apps.ui.ebookcover.controller.model.EbookCoverEbookListLoadingModel> boundListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the model's state at the moment it joins the controller; the bind hooks later
    // compare against that record.
    addWithDebugValidation(epoxyController);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookCoverEbookListLoadingEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    EbookCoverEbookListLoadingEpoxyModel that = (EbookCoverEbookListLoadingEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the loading row fills a full grid row: with 3 spans it returns 3
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed type of 0, so the view type never comes from getDefaultLayout, which throws for this
    // model.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Reached only if something asks for a layout id; this model's view comes from buildView
    // instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EbookCoverEbookListLoadingModelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public EbookCoverEbookListLoadingModel buildView(ViewGroup parent) {
    // Built from the parent's context, so theme and resources follow the RecyclerView that hosts
    // it.
    EbookCoverEbookListLoadingModel view = new EbookCoverEbookListLoadingModel(parent.getContext());
    // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so the view sizes to its content in
    // width and height, and margin params allow margins to be set later.
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
    view.setLayoutParams(layoutParams);
    return view;
  }

  @Override
  public void handlePostBind(final EbookCoverEbookListLoadingModel object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EbookCoverEbookListLoadingModel object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel layout(@LayoutRes int layoutRes) {
    // Throws because a layout resource cannot apply to a view built in code; callers must not
    // chain layout on this model.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int totalViewHeight, int totalViewWidth,
      EbookCoverEbookListLoadingModel object) {

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EbookCoverEbookListLoadingModel object) {

    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel reset() {
    boundListener = null;
    super.reset();
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(EbookCoverEbookListLoadingModel object) {
    super.unbind(object);

  }

  @Override
  public void bind(EbookCoverEbookListLoadingModel object) {
    super.bind(object);

  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public void bind(final EbookCoverEbookListLoadingModel object, final EpoxyModel previousModel) {
    // When the previous model is another type, or null, a plain full bind runs.
    if (!(previousModel instanceof EbookCoverEbookListLoadingEpoxyModel)) {
      bind(object);
      return;
    }
    EbookCoverEbookListLoadingEpoxyModel that = (EbookCoverEbookListLoadingEpoxyModel) previousModel;
    // When both models are loading rows there are no fields to compare, so this path binds exactly
    // as the plain bind does.
    super.bind(object);

  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EbookCoverEbookListLoadingEpoxyModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
