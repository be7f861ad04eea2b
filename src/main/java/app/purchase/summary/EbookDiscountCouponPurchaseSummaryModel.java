/*
 * Describes one discount-coupon row of a purchase summary for the Epoxy list library: a title, a
 * validation item and three relays that the row's view can emit events on. Each chained setter
 * calls onMutation before writing, so Epoxy can catch changes made after the model was added to a
 * controller. Epoxy's diffing uses equals and hashCode, built from the same fields, to decide
 * whether a row must be rebound. The bind hooks then check that the state recorded at addTo has
 * not changed, and reset clears every field for reuse.
 */
package app.purchase.summary;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryValidationItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;

public class EbookDiscountCouponPurchaseSummaryModel
    extends PurchaseDiscountCouponModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Called from handlePostBind when non-null. Only whether it is set takes part in equals and
   * hashCode, so two different non-null listeners do not make models differ.
   */
  private OnModelBoundListener<EbookDiscountCouponPurchaseSummaryModel, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model's state as it is added, giving the later
    // validateStateHasNotChangedSinceAdded checks in the bind hooks a baseline to compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookDiscountCouponPurchaseSummaryModel)) return false;
    // The base comparison runs first, so the field checks below only separate models that already
    // agree on their base state.
    if (!super.equals(o)) return false;
    EbookDiscountCouponPurchaseSummaryModel that = (EbookDiscountCouponPurchaseSummaryModel) o;
    // Compares presence only: a null listener against a non-null one differs, but any two non-null
    // listeners count as equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (purchaseSummaryValidationItemDao != null ? !purchaseSummaryValidationItemDao.equals(that.purchaseSummaryValidationItemDao) : that.purchaseSummaryValidationItemDao != null) return false;
    if (selectDiscountRelay != null ? !selectDiscountRelay.equals(that.selectDiscountRelay) : that.selectDiscountRelay != null) return false;
    if (unselectDiscountRelay != null ? !unselectDiscountRelay.equals(that.unselectDiscountRelay) : that.unselectDiscountRelay != null) return false;
    if (openCouponDescriptionRelay != null ? !openCouponDescriptionRelay.equals(that.openCouponDescriptionRelay) : that.openCouponDescriptionRelay != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_discount_coupon_purchase_summary;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals term by term: the listener adds 1 or 0 for its presence, so equal models
    // always produce equal hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // Together with the next two lines, this adds no field and only multiplies by 31. With no
    // listener and a base hash h, the result after these steps is h times 31^4, that is h times
    // 923521, wrapping on int overflow.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (purchaseSummaryValidationItemDao != null ? purchaseSummaryValidationItemDao.hashCode() : 0);
    result = 31 * result + (selectDiscountRelay != null ? selectDiscountRelay.hashCode() : 0);
    result = 31 * result + (unselectDiscountRelay != null ? unselectDiscountRelay.hashCode() : 0);
    result = 31 * result + (openCouponDescriptionRelay != null ? openCouponDescriptionRelay.hashCode() : 0);
    return result;
  }

  public EbookDiscountCouponPurchaseSummaryModel openCouponDescriptionRelay(
      Relay<String> openCouponDescriptionRelay) {
    // onMutation must come before the write so a change to an already-added model is reported
    // rather than silently altering the row.
    onMutation();
    this.openCouponDescriptionRelay = openCouponDescriptionRelay;
    return this;
  }

  public EbookDiscountCouponPurchaseSummaryModel purchaseSummaryValidationItemDao(
      PurchaseSummaryValidationItemDao purchaseSummaryValidationItemDao) {
    onMutation();
    this.purchaseSummaryValidationItemDao = purchaseSummaryValidationItemDao;
    return this;
  }

  public EbookDiscountCouponPurchaseSummaryModel selectDiscountRelay(
      Relay<Boolean> selectDiscountRelay) {
    onMutation();
    this.selectDiscountRelay = selectDiscountRelay;
    return this;
  }

  public EbookDiscountCouponPurchaseSummaryModel title(String title) {
    onMutation();
    // The title is stored through the parent's setter, while the relays and the validation item
    // are fields assigned directly here.
    super.setTitle(title);
    return this;
  }

  @Override
  public String toString() {
    // Lists this model's own fields first, then appends the base model's description.
    return "EbookDiscountCouponPurchaseSummaryModel_{"
        + "title=" + getTitle()
        + ", purchaseSummaryValidationItemDao=" + purchaseSummaryValidationItemDao
        + ", selectDiscountRelay=" + selectDiscountRelay
        + ", unselectDiscountRelay=" + unselectDiscountRelay
        + ", openCouponDescriptionRelay=" + openCouponDescriptionRelay
        + "}"
        + super.toString();
  }

  /**
   * Takes a Relay of String, unlike selectDiscountRelay, which carries Boolean.
   */
  public EbookDiscountCouponPurchaseSummaryModel unselectDiscountRelay(
      Relay<String> unselectDiscountRelay) {
    onMutation();
    this.unselectDiscountRelay = unselectDiscountRelay;
    return this;
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      // The listener runs before the post-bind check, so a listener that mutates the model is
      // caught by that check.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelWatcher, EpoxyViewBindingHolder object,
                         int position) {
    // Fails if any setter ran between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookDiscountCouponPurchaseSummaryModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookDiscountCouponPurchaseSummaryModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookDiscountCouponPurchaseSummaryModel reset() {
    // Clears every field the setters fill, including the title through the parent's setter, before
    // super.reset restores the base state.
    boundListener = null;
    super.setTitle(null);
    purchaseSummaryValidationItemDao = null;
    selectDiscountRelay = null;
    unselectDiscountRelay = null;
    openCouponDescriptionRelay = null;
    super.reset();
    return this;
  }

  @Override
  public EbookDiscountCouponPurchaseSummaryModel spanSizeOverride(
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
  public EbookDiscountCouponPurchaseSummaryModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EbookDiscountCouponPurchaseSummaryModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookDiscountCouponPurchaseSummaryModel id(long id) {
    // Each id overload only delegates and returns this subtype so chained calls keep access to
    // this class's setters.
    super.id(id);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookDiscountCouponPurchaseSummaryModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookDiscountCouponPurchaseSummaryModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookDiscountCouponPurchaseSummaryModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookDiscountCouponPurchaseSummaryModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EbookDiscountCouponPurchaseSummaryModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
