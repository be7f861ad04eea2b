/*
 * Describes a card for one novel collection entry, carrying the entry, a date-time flag and a
 * relay typed for the same entries. Setters call onMutation before writing, and the bind hooks
 * compare the current state with what was recorded when the model was added. Equality and hashing
 * use the item's nullness, the flag's value and the relay's own equality. List diffing therefore
 * treats cards that differ only in which item they hold as the same.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.core.model.novel.NovelCollectionDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;

public class NovelHorizontalCardEpoxyModel extends NovelCardEpoxyModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only checked for presence in equals and hashCode, and invoked after binding when set.
   */
  private OnModelBoundListener<NovelHorizontalCardEpoxyModel, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NovelHorizontalCardEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    NovelHorizontalCardEpoxyModel that = (NovelHorizontalCardEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // Only nullness is compared, so swapping one non-null item for another leaves the models
    // equal.
    if ((item == null) != (that.item == null)) return false;
    if (getShowDateTime() != that.getShowDateTime()) return false;
    // The relay is compared with its own equals, and two nulls count as equal.
    if (moreOptionRelay != null ? !moreOptionRelay.equals(that.moreOptionRelay) : that.moreOptionRelay != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_novel_epoxy_main_card;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Example: parent hash 1, no listener, an item, the flag on and no relay: 31, then 31^4 =
    // 923521 after the zeros, then 28629152, then 887503713, and the last step 27512615103 wraps
    // as an int to 1742811327.
    result = 31 * result + (item == null ? 0 : 1);
    result = 31 * result + (getShowDateTime() ? 1 : 0);
    result = 31 * result + (moreOptionRelay != null ? moreOptionRelay.hashCode() : 0);
    return result;
  }

  public NovelHorizontalCardEpoxyModel item(NovelCollectionDao item) {
    // onMutation comes first so the parent can reject the change before the field is written.
    onMutation();
    this.item = item;
    return this;
  }

  public NovelHorizontalCardEpoxyModel moreOptionRelay(
      Relay<NovelCollectionDao> moreOptionRelay) {
    onMutation();
    this.moreOptionRelay = moreOptionRelay;
    return this;
  }

  public NovelHorizontalCardEpoxyModel showDateTime(boolean showDateTime) {
    onMutation();
    // The flag is reached through the parent's setter and getter, while item and moreOptionRelay
    // are assigned directly.
    super.setShowDateTime(showDateTime);

    return this;
  }

  @Override
  public String toString() {
    return "NovelHorizontalCardEpoxyModel_{"
      + "item=" + item
      + ", showDateTime=" + getShowDateTime()
      + ", moreOptionRelay=" + moreOptionRelay
      + "}"
      + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      // The listener runs before the check, so a listener that alters the item, flag or relay
      // makes the validation fail.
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
  public NovelHorizontalCardEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel reset() {
    boundListener = null;
    // Clears each property this class sets before the parent resets, leaving no item, the flag off
    // and no relay.
    item = null;
    super.setShowDateTime(false);
    moreOptionRelay = null;
    super.reset();
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    // These visibility and unbind overrides only delegate; the chainable ones return this type for
    // chaining.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public NovelHorizontalCardEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public NovelHorizontalCardEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel id(long id) {
    // The id overloads pass their keys straight to the parent.
    super.id(id);
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NovelHorizontalCardEpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
