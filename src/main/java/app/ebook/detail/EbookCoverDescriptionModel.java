/*
 * Wraps EbookDescriptionModel, a row showing a text description with the item_ebook_description
 * layout, for use in an Epoxy controller. The description setter marks a mutation before storing
 * the value, and the stored text joins equals, hashCode and toString, so a changed description
 * makes Epoxy treat the row as changed and rebind it. addTo records the model's state when it
 * enters the controller. handlePreBind and handlePostBind then throw if that state moves before or
 * during binding, so description must be set before the model is added. reset clears the
 * description and listener so the instance can be built again.
 */
package app.ebook.detail;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

/**
 * Java EpoxyModel
 */
public class EbookCoverDescriptionModel extends EbookDescriptionModel implements GeneratedModel<EpoxyViewBindingHolder> {
  private OnModelBoundListener<EbookCoverDescriptionModel, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Chainable setter; onMutation runs first so that setting the text after the model was added to
   * a controller is reported instead of silently changing a model that was already diffed.
   */
  public EbookCoverDescriptionModel description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookCoverDescriptionModel)) return false;
    if (!super.equals(o)) return false;
    EbookCoverDescriptionModel that = (EbookCoverDescriptionModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // Compared by value with String.equals; two nulls match, and null against any text, even an
    // empty string, does not.
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_description;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    // Matches equals: a null description adds 0, otherwise the string's own hash, so equal texts
    // always give equal hashes.
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The description is printed before the parent's text, and a null value appears as the word
    // null.
    return "EbookCoverDescriptionModel_{"
        + "description=" + description
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the optional listener, so any change the listener makes to description is caught
    // as a change during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      final int position) {
    // Throws if description or any parent state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookCoverDescriptionModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverDescriptionModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverDescriptionModel reset() {
    boundListener = null;
    // Set to null along with the listener before the parent's reset, so a reused model compares as
    // unset until the setter runs again.
    description = null;
    super.reset();
    return this;
  }

  @Override
  public EbookCoverDescriptionModel spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int totalViewHeight, int totalViewWidth,
      EpoxyViewBindingHolder object) {

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder object) {

    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EbookCoverDescriptionModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EbookCoverDescriptionModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookCoverDescriptionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverDescriptionModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverDescriptionModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EbookCoverDescriptionModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverDescriptionModel id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EbookCoverDescriptionModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
