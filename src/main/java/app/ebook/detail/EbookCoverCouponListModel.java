/*
 * Epoxy model for one discount-coupon row on an ebook cover screen, bound to the
 * item_ebook_cover_discount_coupon layout through EpoxyViewBindingHolder. Its fluent setters call
 * onMutation before writing the coupon, the selected id or one of three relays held by the
 * superclass, so Epoxy can detect changes made after the model is added. equals and hashCode
 * compare those same values, so diffing rebinds a row when any of them changes. The pre- and
 * post-bind hooks check that the model was not altered between adding and binding, or during bind,
 * and reset clears every value before the superclass reset runs.
 */
package app.ebook.detail;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import app.coupon.CouponState;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

public class EbookCoverCouponListModel extends EbookCouponModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only whether this listener is set enters equals and hashCode; within this class, only reset
   * writes it.
   */
  private OnModelBoundListener<EbookCoverCouponListModel, EpoxyViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // After the superclass adds the model, this records its state for Epoxy's debug check that the
    // model is not changed once added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookCoverCouponListModel)) return false;
    if (!super.equals(o)) return false;
    EbookCoverCouponListModel that = (EbookCoverCouponListModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    // item is compared by value, so replacing one coupon with another rebinds the row.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    // The selected id is read through the superclass getter, so two rows with the same coupon but
    // different selected ids count as different and are rebound.
    if (getSelectedItemId() != null ? !getSelectedItemId().equals(that.getSelectedItemId()) : that.getSelectedItemId() != null) return false;
    if (selectCouponRelay != null ? !selectCouponRelay.equals(that.selectCouponRelay) : that.selectCouponRelay != null) return false;
    if (unselectCouponRelay != null ? !unselectCouponRelay.equals(that.unselectCouponRelay) : that.unselectCouponRelay != null) return false;
    if (openCouponDescriptionRelay != null ? !openCouponDescriptionRelay.equals(that.openCouponDescriptionRelay) : that.openCouponDescriptionRelay != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_cover_discount_coupon;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: the listener adds only 1 or 0, depending on whether it is set.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each of these three steps adds a fixed 0, so they only multiply the running hash by 31.
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    // Mirrors equals: item contributes its own hash.
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    _result = 31 * _result + (getSelectedItemId() != null ? getSelectedItemId().hashCode() : 0);
    _result = 31 * _result + (selectCouponRelay != null ? selectCouponRelay.hashCode() : 0);
    _result = 31 * _result + (unselectCouponRelay != null ? unselectCouponRelay.hashCode() : 0);
    _result = 31 * _result + (openCouponDescriptionRelay != null ? openCouponDescriptionRelay.hashCode() : 0);
    return _result;
  }

  /**
   * Each setter calls onMutation first, which lets Epoxy reject changes made after the model was
   * added to a controller, and then returns this for chaining.
   */
  public EbookCoverCouponListModel item(DiscountEbookCouponItemDao item) {
    onMutation();
    this.item = item;
    return this;
  }

  public EbookCoverCouponListModel openCouponDescriptionRelay(
      Relay<Pair<CouponState, DiscountEbookCouponItemDao>> openCouponDescriptionRelay) {
    onMutation();
    this.openCouponDescriptionRelay = openCouponDescriptionRelay;
    return this;
  }

  public EbookCoverCouponListModel selectCouponRelay(Relay<DiscountEbookCouponItemDao> selectCouponRelay) {
    onMutation();
    this.selectCouponRelay = selectCouponRelay;
    return this;
  }

  /**
   * The selected id is stored through the superclass setter rather than in a field of this class.
   */
  public EbookCoverCouponListModel selectedItemId(Integer selectedItemId) {
    onMutation();
    super.setSelectedItemId(selectedItemId);
    return this;
  }

  @Override
  public String toString() {
    return "EbookCoveCouponListModel_{" +
        "item=" + item +
        ", selectedItemId=" + getSelectedItemId() +
        ", selectCouponRelay=" + selectCouponRelay +
        ", unselectCouponRelay=" + unselectCouponRelay +
        ", openCouponDescriptionRelay=" + openCouponDescriptionRelay +
        "}" + super.toString();
  }

  public EbookCoverCouponListModel unselectCouponRelay(
      Relay<DiscountEbookCouponItemDao> unselectCouponRelay) {
    onMutation();
    this.unselectCouponRelay = unselectCouponRelay;
    return this;
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // The bound listener, if set, runs first; the check after it catches any change that the
    // listener or bind made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      final EpoxyViewBindingHolder object, int position) {
    // Runs before binding to catch changes made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookCoverCouponListModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverCouponListModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverCouponListModel reset() {
    // Clears this class's values first and then lets the superclass reset its own state, so a
    // reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.setSelectedItemId(null);
    this.selectCouponRelay = null;
    this.unselectCouponRelay = null;
    this.openCouponDescriptionRelay = null;
    super.reset();
    return this;
  }

  /**
   * Overrides like this one only narrow the return type to this class so calls can be chained,
   * leaving all the work to the superclass.
   */
  @Override
  public EbookCoverCouponListModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    // Passes visibility events straight to the superclass with no extra handling.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EbookCoverCouponListModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EbookCoverCouponListModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The id overloads set the model's id in the superclass from a number, a pair or strings; Epoxy
   * uses that id to match rows across updates.
   */
  @Override
  public EbookCoverCouponListModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverCouponListModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverCouponListModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EbookCoverCouponListModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverCouponListModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EbookCoverCouponListModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
