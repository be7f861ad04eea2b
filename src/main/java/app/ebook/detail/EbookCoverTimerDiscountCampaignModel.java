/*
 * Wraps EbookDiscountTimerModel, a discount campaign row with a timer shown with the
 * item_timer_discount_campaign layout, so it can be added to and bound by an Epoxy controller. Two
 * chainable setters store the ebook item and a Boolean relay, each calling onMutation first.
 * equals and hashCode combine the parent's result, whether a listener and an item are present, and
 * the relay compared by value. Because the item counts only by presence, replacing it with another
 * non-null item is not seen by Epoxy as a change. addTo records the hash at add time, and the pre-
 * and post-bind hooks throw if it has moved.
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
public class EbookCoverTimerDiscountCampaignModel extends EbookDiscountTimerModel implements GeneratedModel<EpoxyViewBindingHolder> {
  private OnModelBoundListener<EbookCoverTimerDiscountCampaignModel, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Chainable; onMutation runs before storing so a relay set after the model joins a controller is
   * reported, and the relay then takes part in equality.
   */
  public EbookCoverTimerDiscountCampaignModel discountCampaignRelay(
      Relay<Boolean> discountCampaignRelay) {
    onMutation();
    this.discountCampaignRelay = discountCampaignRelay;
    return this;
  }

  /**
   * Chainable; the item's presence, not its content, feeds equals and hashCode.
   */
  public EbookCoverTimerDiscountCampaignModel ebookItem(EbookCollectionItemDao ebookItem) {
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookCoverTimerDiscountCampaignModel)) return false;
    if (!super.equals(o)) return false;
    EbookCoverTimerDiscountCampaignModel that = (EbookCoverTimerDiscountCampaignModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // Two models with different non-null items pass this line; only a set item against a missing
    // one makes them unequal.
    if ((ebookItem == null) != (that.ebookItem == null)) return false;
    // Compared with the relay's own equals; two null relays match, and a null relay never matches
    // a set one.
    if (discountCampaignRelay != null ? !discountCampaignRelay.equals(that.discountCampaignRelay) : that.discountCampaignRelay != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_timer_discount_campaign;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    // Adds 1 for a set item and 0 for null, so with no listener, parent hash h and a null relay
    // the result is ((31h) * 29791 + 1) * 31.
    result = 31 * result + (ebookItem == null ? 0 : 1);
    // Consistent with equals: relays that are equal must report equal hashes for this to hold.
    result = 31 * result + (discountCampaignRelay != null ? discountCampaignRelay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EbookCoverTimerDiscountCampaignModel_{"
        + "ebookItem=" + ebookItem
        + ", discountCampaignRelay=" + discountCampaignRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // After the optional listener runs; a listener that changes the relay or item makes this
    // throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      final int position) {
    // Throws if the item's presence, the relay or any parent state changed between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel reset() {
    boundListener = null;
    // Both fields are cleared along with the listener, then the parent resets its own state, so
    // reuse starts from an unset model.
    ebookItem = null;
    discountCampaignRelay = null;
    super.reset();
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel spanSizeOverride(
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
  public EbookCoverTimerDiscountCampaignModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EbookCoverTimerDiscountCampaignModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
