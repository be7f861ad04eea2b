/*
 * Describes an e-book information row of a purchase summary for Epoxy, holding an e-book item, a
 * coupon item and a validation item. Setters call onMutation and then either assign the field or
 * go through the parent's setter. equals and hashCode compare those three values plus whether a
 * bound listener is set, which lets Epoxy's diffing skip unchanged rows. The bind hooks verify the
 * state recorded at addTo, and reset clears everything.
 */
package app.purchase.summary;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryValidationItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class EbookInfoPurchaseSummaryModel2
    extends EbookInfoPurchaseSummaryModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Invoked after binding when set; equals and hashCode consider only whether it is non-null.
   */
  private OnModelBoundListener<EbookInfoPurchaseSummaryModel2, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Captures the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(modelCollector);
  }

  public EbookInfoPurchaseSummaryModel2 couponItemDao(DiscountEbookCouponItemDao couponItemDao) {
    onMutation();
    // The coupon item lives in the parent and is reached through its setter and getter, unlike
    // ebookItem.
    super.setCouponItemDao(couponItemDao);
    return this;
  }

  public EbookInfoPurchaseSummaryModel2 ebookItem(EbookCollectionItemDao ebookItem) {
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookInfoPurchaseSummaryModel2)) return false;
    // The base fields must match before any field here is compared.
    if (!super.equals(o)) return false;
    EbookInfoPurchaseSummaryModel2 that = (EbookInfoPurchaseSummaryModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // ebookItem is compared by value, so swapping one non-null item for another rebinds the row.
    // The ebookItem term in hashCode matches this.
    if (ebookItem != null ? !ebookItem.equals(that.ebookItem) : that.ebookItem != null) return false;
    // Null-safe: two null coupon items count as equal, and a null against a non-null one differs.
    if (getCouponItemDao() != null ? !getCouponItemDao().equals(that.getCouponItemDao()) : that.getCouponItemDao() != null) return false;
    if (getPurchaseSummaryValidation() != null ? !getPurchaseSummaryValidation().equals(that.getPurchaseSummaryValidation()) : that.getPurchaseSummaryValidation() != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_info_purchase_summary;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence contributes 1 or 0, matching the presence-only check in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // This line and the next two add nothing but a factor of 31 each; for base hash h and no
    // listener, result reaches h times 923521 before ebookItem is mixed in.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (ebookItem != null ? ebookItem.hashCode() : 0);
    result = 31 * result + (getCouponItemDao() != null ? getCouponItemDao().hashCode() : 0);
    result = 31 * result + (getPurchaseSummaryValidation() != null ? getPurchaseSummaryValidation().hashCode() : 0);
    return result;
  }

  public EbookInfoPurchaseSummaryModel2 purchaseSummaryValidation(
      PurchaseSummaryValidationItemDao purchaseSummaryValidation) {
    onMutation();
    // Validation is stored through the parent's setter, so reset and equals also reach it through
    // the parent's accessors.
    super.setPurchaseSummaryValidation(purchaseSummaryValidation);
    return this;
  }

  @Override
  public String toString() {
    return "EbookInfoPurchaseSummaryModel_{"
        + "ebookItem=" + ebookItem
        + ", couponItemDao=" + getCouponItemDao()
        + ", purchaseSummaryValidation=" + getPurchaseSummaryValidation()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      // Runs before the post-bind state check, so a listener's changes to the model are detected.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelWatcher, EpoxyViewBindingHolder object,
                         int position) {
    // Detects changes made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookInfoPurchaseSummaryModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookInfoPurchaseSummaryModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookInfoPurchaseSummaryModel2 reset() {
    // Clears the listener and all three values before super.reset, so a reused instance keeps
    // nothing from its earlier use.
    boundListener = null;
    ebookItem = null;
    super.setCouponItemDao(null);
    super.setPurchaseSummaryValidation(null);
    super.reset();
    return this;
  }

  @Override
  public EbookInfoPurchaseSummaryModel2 spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                        int visibleHeight, int visibleWidth, EpoxyViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EbookInfoPurchaseSummaryModel2 show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EbookInfoPurchaseSummaryModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookInfoPurchaseSummaryModel2 id(long id) {
    // The id overloads delegate unchanged and return this subtype for chaining.
    super.id(id);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookInfoPurchaseSummaryModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookInfoPurchaseSummaryModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookInfoPurchaseSummaryModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookInfoPurchaseSummaryModel2 id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookInfoPurchaseSummaryModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
