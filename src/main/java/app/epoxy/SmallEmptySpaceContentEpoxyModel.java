/*
 * Wraps the empty-space model for the small empty-space layout, adding no properties beyond an
 * optional bound listener. Chainable calls return this type. Equality and hashing add only the
 * listener's presence to the parent's values, and the bind hooks rely on that hash to detect a
 * change made after the model was added.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class SmallEmptySpaceContentEpoxyModel extends EmptySpaceEpoxyModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Presence alone feeds equals and hashCode; when set it is told after each bind.
   */
  private OnModelBoundListener<SmallEmptySpaceContentEpoxyModel, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The parent adds the model first, and then this call records the state that later validation
    // checks against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SmallEmptySpaceContentEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SmallEmptySpaceContentEpoxyModel that = (SmallEmptySpaceContentEpoxyModel) o;
    // Different non-null listeners do not make two models unequal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_small_empty_space_content;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with no listener and a parent hash of 5, the result is 5*31 = 155, and the zero
    // terms make it 155*29791 = 4617605.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    return "SmallEmptySpaceContentEpoxyModel_{"
      + "}"
      + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    // Runs before the post-bind check, so any hashed change the listener makes is reported as a
    // change during binding.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelInfo, EpoxyViewBindingHolder holder, int position) {
    // Checks before binding that nothing hashed changed since the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel reset() {
    // The listener is cleared first, then the parent restores its own defaults.
    boundListener = null;
    super.reset();
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    // Visibility callbacks and unbind forward to the parent without extra work.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel id(long id) {
    // Each id overload forwards its keys to the parent and returns this type.
    super.id(id);
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SmallEmptySpaceContentEpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
