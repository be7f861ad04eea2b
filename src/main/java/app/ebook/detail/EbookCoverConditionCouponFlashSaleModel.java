/*
 * Wraps FlashSaleCouponModel, a coupon row shown with the item_codition_coupon_flash_sale layout,
 * so an Epoxy controller can add, compare and bind it. It declares no data fields of its own, so
 * equality and hashing come from the parent plus whether a bound listener is present. Epoxy calls
 * addTo while the controller builds its list, then handlePreBind before binding and handlePostBind
 * after. Both bind hooks check that hashCode has not moved since the model was added, so all state
 * must be set before addTo. The remaining overrides call the parent and return this, so chained
 * calls keep the subclass type.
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
public class EbookCoverConditionCouponFlashSaleModel extends FlashSaleCouponModel implements GeneratedModel<EpoxyViewBindingHolder> {
  private OnModelBoundListener<EbookCoverConditionCouponFlashSaleModel, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Runs after the parent has added the model so the debug check records the model's hash at
    // that moment; a later change makes the bind-time checks throw.
    addWithDebugValidation(epoxyController);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookCoverConditionCouponFlashSaleModel)) return false;
    // The parent comparison runs first, so every field FlashSaleCouponModel compares still decides
    // equality; this class adds only the listener-presence check.
    if (!super.equals(o)) return false;
    EbookCoverConditionCouponFlashSaleModel that = (EbookCoverConditionCouponFlashSaleModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_codition_coupon_flash_sale;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listener counts as 1 or 0, never by identity, matching equals. The three constant terms
    // each add 0, so a parent hash h gives (31h + L) * 29791 with L being 0 or 1; for h = 1 and no
    // listener that is 923521, and larger values wrap on int overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EbookCoverConditionCouponFlashSale_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so a listener that alters the model's hashed state makes
    // this throw as a change during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      final int position) {
    // Compares the current hash with the one recorded in addTo and throws if any hashed state
    // changed before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel reset() {
    // Cleared before the parent's reset so that, together with super, the model returns to its
    // freshly built state.
    boundListener = null;
    super.reset();
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel spanSizeOverride(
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
  public EbookCoverConditionCouponFlashSaleModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EbookCoverConditionCouponFlashSaleModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
