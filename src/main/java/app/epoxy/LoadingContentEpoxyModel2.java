/*
 * Wraps the loading-content model so each chained setter returns this type, adding only an
 * optional bound listener. Adding the model to a controller records its state, and the bind hooks
 * check that state again before and after binding, so the model must not change once added.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class LoadingContentEpoxyModel2 extends LoadingContentEpoxyModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Called from handlePostBind when set; equality and hashing only look at whether it is null, not
   * at which listener it is.
   */
  private OnModelBoundListener<LoadingContentEpoxyModel2, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Registers the model for the check that validateStateHasNotChangedSinceAdded later runs
    // against the state recorded at this point.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingContentEpoxyModel2)) return false;
    if (!super.equals(o)) return false;
    LoadingContentEpoxyModel2 that = (LoadingContentEpoxyModel2) o;
    // Two models holding different non-null listeners still compare equal, since only presence is
    // compared.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_loading_content;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: a parent hash of 2 with a listener gives 2*31+1 = 63, and the three zero terms each
    // multiply by 31, ending at 63*29791 = 1876833.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    return "LoadingContentEpoxyModel_{"
      + "}"
      + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    // The listener runs before the check, so a listener that changes any hashed state makes the
    // validation below fail for this position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelInfo, EpoxyViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public LoadingContentEpoxyModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 reset() {
    // Clears the listener before the parent resets its own state, so a reused model carries no old
    // listener.
    boundListener = null;
    super.reset();
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    // The visibility callbacks and unbind only delegate to the parent. The chainable overrides
    // below also delegate, and they return this type so a chain of calls keeps the subtype.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public LoadingContentEpoxyModel2 show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public LoadingContentEpoxyModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoadingContentEpoxyModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
