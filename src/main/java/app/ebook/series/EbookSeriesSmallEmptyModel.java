/*
 * Describes a full-width small empty-state row of the ebook series list, built in code from an
 * EbookSeriesSmallEmptyEpoxyModel view instead of a layout resource, so getDefaultLayout and
 * layout(int) both throw. The model has no fields, so equality, hashing and the two bind methods
 * rest on the parent's state and on whether a bound listener is set. A controller sets an id and
 * calls addTo, and the bind hooks then check that the model was not changed after adding.
 * Builder-style overrides delegate and return this typed as EbookSeriesSmallEmptyModel for
 * chaining.
 */
package app.ebook.series;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.ui.ebookseries.epoxy.model.EbookSeriesSmallEmptyEpoxyModel;

/**
 * Implements the small-empty builder, whose id(CharSequence) is met by the override with the
 * narrower return type below.
 */
public class EbookSeriesSmallEmptyModel extends EpoxyModel<EbookSeriesSmallEmptyEpoxyModel> implements GeneratedModel<EbookSeriesSmallEmptyEpoxyModel>, EbookSeriesSmallEmptyModelBuilder {
  private OnModelBoundListener<EbookSeriesSmallEmptyModel, EbookSeriesSmallEmptyEpoxyModel> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the added state; both bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EbookSeriesSmallEmptyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EbookSeriesSmallEmptyModel that = (EbookSeriesSmallEmptyModel) o;
    // Two small empty models with equal parent state differ only when one has a bound listener and
    // the other has none.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * With 2 spans per row this returns 2 wherever the item sits, so in a grid the row has no
   * neighbour beside it.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes the full row.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 keeps Epoxy from deriving the view type from a layout id, which would reach the
    // throwing getDefaultLayout.
    return 0;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a parent hash of 2, the four steps give 63, 1953, 60543 and 1876833 when a listener is
    // set, and end at 1847042 when none is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    return "EbookSeriesSmallEmptyEpoxyModelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public EbookSeriesSmallEmptyEpoxyModel buildView(ViewGroup parent) {
    // Width fills the parent while WRAP_CONTENT lets the height follow the view's own content,
    // unlike the full-height loading row.
    EbookSeriesSmallEmptyEpoxyModel v = new EbookSeriesSmallEmptyEpoxyModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EbookSeriesSmallEmptyEpoxyModel view) {
    super.bind(view);
  }

  @Override
  public void bind(EbookSeriesSmallEmptyEpoxyModel view, EpoxyModel previousModel) {
    // Without a previous model of this type a full bind runs; with one there are no fields to
    // diff, so it also ends in the parent bind.
    if (!(previousModel instanceof EbookSeriesSmallEmptyModel)) {
      bind(view);
      return;
    }
    EbookSeriesSmallEmptyModel that = (EbookSeriesSmallEmptyModel) previousModel;
    super.bind(view);
  }

  @Override
  public void handlePostBind(EbookSeriesSmallEmptyEpoxyModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so any change it makes to the model is caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final EbookSeriesSmallEmptyEpoxyModel object, final int position) {
    // Fails if the hash differs from the one stored when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookSeriesSmallEmptyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel layout(int layoutRes) {
    // Throws because buildView supplies the view, so a layout resource would have no use.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EbookSeriesSmallEmptyEpoxyModel object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EbookSeriesSmallEmptyEpoxyModel object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EbookSeriesSmallEmptyModel reset() {
    // Clears the listener, the only state this class adds, before the parent reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(EbookSeriesSmallEmptyEpoxyModel object) {
    super.unbind(object);
  }

  @Override
  public EbookSeriesSmallEmptyModel show() {
    super.show();
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel id(long id) {
    // The id overloads, like hide, show and spanSizeOverride, delegate to the parent and return
    // this so chains keep this model type.
    super.id(id);
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EbookSeriesSmallEmptyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
