/*
 * Wraps EbookThumbModel, an ebook thumbnail row using the item_ebook_thumb layout, for an Epoxy
 * controller, with setters for the ebook item and a relay of EbookInfoType values. Each setter
 * calls onMutation before storing, so changes after the model joins a controller are reported. The
 * relay is compared by equals and hashed by value. The ebook item counts only by whether it is
 * set, so swapping one non-null item for another leaves equality and hash unchanged and Epoxy will
 * not see that as a change. addTo records the hash when the model is added, and both bind hooks
 * throw if it has moved.
 */
package app.ebook.detail;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;

/**
 * Java EpoxyModel
 */
public class EbookCoverThumbModel extends EbookThumbModel implements GeneratedModel<EpoxyViewBindingHolder> {
  private OnModelBoundListener<EbookCoverThumbModel, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Chainable; the relay is stored as given and takes part in equals and hashCode, so a different
   * relay instance makes the row count as changed.
   */
  public EbookCoverThumbModel descriptionRelay(Relay<EbookInfoType> descriptionRelay) {
    onMutation();
    this.descriptionRelay = descriptionRelay;
    return this;
  }

  /**
   * Chainable; onMutation runs before the store so setting an item after addTo is reported.
   */
  public EbookCoverThumbModel ebookItem(EbookCollectionItemDao ebookItem) {
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookCoverThumbModel)) return false;
    if (!super.equals(o)) return false;
    EbookCoverThumbModel that = (EbookCoverThumbModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // Only null against non-null differs here; two different non-null items pass this check.
    if ((ebookItem == null) != (that.ebookItem == null)) return false;
    // Uses the relay's own equals, so unless Relay overrides it two relays match only when they
    // are the same instance; two nulls also match.
    if (descriptionRelay != null ? !descriptionRelay.equals(that.descriptionRelay) : that.descriptionRelay != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_thumb;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    // Mirrors equals: the item contributes 1 when set and 0 when null, so different non-null items
    // hash alike.
    result = 31 * result + (ebookItem == null ? 0 : 1);
    // A null relay adds 0; otherwise its own hash, consistent with the equals check above.
    result = 31 * result + (descriptionRelay != null ? descriptionRelay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EbookCoverThumbModel_{"
        + "ebookItem=" + ebookItem
        + ", descriptionRelay=" + descriptionRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the optional listener, so a listener that swaps the relay or clears the item is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookCoverThumbModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverThumbModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverThumbModel reset() {
    boundListener = null;
    // Both setter-backed fields are cleared along with the listener before the parent's reset,
    // leaving the model as freshly built.
    ebookItem = null;
    descriptionRelay = null;
    super.reset();
    return this;
  }

  @Override
  public EbookCoverThumbModel spanSizeOverride(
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
  public EbookCoverThumbModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EbookCoverThumbModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookCoverThumbModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverThumbModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverThumbModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EbookCoverThumbModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverThumbModel id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EbookCoverThumbModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
