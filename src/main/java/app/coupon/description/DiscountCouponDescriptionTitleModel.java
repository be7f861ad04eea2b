/*
 * Describes one Epoxy list row for a coupon description title, drawn with the
 * item_discount_coupon_description_title layout on top of CouponTitleModel. It carries an int
 * imageTitle reached only through the parent's getImageTitle and setImageTitle, a title string and
 * two flags, isFreeBadge and isBadgeEnabled, which the setters isFreeCoupon and isEnable write.
 * Every setter calls onMutation before changing state and returns this model for chaining, after
 * which addTo hands it to an EpoxyController and records its state. Both bind hooks recheck that
 * state, and equals and hashCode combine all four values with the parent's result and the
 * listener's presence so Epoxy rebinds the row only when one of them changes.
 */
package app.coupon.description;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

// @formatter:off
/** Represents an Epoxy view bound to a {@link CouponTitleModel} object. */
public class DiscountCouponDescriptionTitleModel extends CouponTitleModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Optional callback run after each bind; only its presence, not its identity, counts in equals
   * and hashCode.
   */
  private OnModelBoundListener<DiscountCouponDescriptionTitleModel, EpoxyViewBindingHolder> modelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The snapshot is taken after the parent adds the model, giving the bind-time checks a
    // baseline.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DiscountCouponDescriptionTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscountCouponDescriptionTitleModel that = (DiscountCouponDescriptionTitleModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    // imageTitle is read through the getter on both sides and compared as a plain int.
    if (getImageTitle() != that.getImageTitle()) {
      return false;
    }
    // Null-safe title check: both null match, one null does not.
    if ((this.title != null) ? !this.title.equals(that.title) : that.title != null) {
      return false;
    }
    // Both flags must match; a free-badge row never equals a non-free one even when the title and
    // image are the same.
    if (isFreeBadge != that.isFreeBadge) {
      return false;
    }
    if (isBadgeEnabled != that.isBadgeEnabled) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_discount_coupon_description_title;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The multiplications without terms only shift the value; the four terms below then add the
    // row's own state.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + getImageTitle();
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Each boolean adds 1 or 0 before the next multiply, so with isFreeBadge true and everything
    // else unchanged the final result is 31 higher than with it false.
    result = 31 * result + (isFreeBadge ? 1 : 0);
    result = 31 * result + (isBadgeEnabled ? 1 : 0);
    return result;
  }

  public DiscountCouponDescriptionTitleModel imageTitle(int imageTitle) {
    onMutation();
    // The value goes through the parent's setter, since this class only reads it through
    // getImageTitle.
    super.setImageTitle(imageTitle);
    return this;
  }

  public DiscountCouponDescriptionTitleModel isEnable(boolean isEnable) {
    onMutation();
    // The isEnable setter writes isBadgeEnabled; toString prints this flag under the setter's
    // name.
    this.isBadgeEnabled = isEnable;
    return this;
  }

  public DiscountCouponDescriptionTitleModel isFreeCoupon(boolean isFreeCoupon) {
    onMutation();
    // The isFreeCoupon setter writes isFreeBadge, which toString reports as isFreeCoupon.
    this.isFreeBadge = isFreeCoupon;
    return this;
  }

  public DiscountCouponDescriptionTitleModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    // Labels follow the setter names rather than the field names, so isFreeBadge appears as
    // isFreeCoupon and isBadgeEnabled as isEnable.
    return "DiscountCouponDescriptionTitleModel_{"
        + "imageTitle=" + getImageTitle()
        + ", title=" + title
        + ", isFreeCoupon=" + isFreeBadge
        + ", isEnable=" + isBadgeEnabled
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // Runs the listener with this model, the holder and the position, then the state check below
    // also catches any change it made.
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      int position) {
    // Catches changes made after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DiscountCouponDescriptionTitleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel reset() {
    // Returns every field to its default, with imageTitle set to 0 through the parent's setter,
    // before the parent resets its own state.
    modelBoundListener_epoxyGeneratedModel = null;
    super.setImageTitle(0);
    this.title = null;
    this.isFreeBadge = false;
    this.isBadgeEnabled = false;
    super.reset();
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  public DiscountCouponDescriptionTitleModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DiscountCouponDescriptionTitleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTitleModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
