/*
 * Describes one Epoxy list row that shows a block of coupon description text, drawn with the
 * item_discount_coupon_description_text layout and built on CouponTextModel, which owns the text
 * field. The text setter and the id, show, hide and layout overloads return this model so calls
 * can be chained before addTo hands it to an EpoxyController. addTo records the model's state, and
 * the bind hooks compare against that record to report changes made after adding or during
 * binding. equals and hashCode, built from the parent's values, listener presence and text, let
 * Epoxy skip rebinding rows whose content is unchanged.
 */
package app.coupon.description;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

// @formatter:off
/** Represents an Epoxy view bound to a {@link CouponTextModel} object. */
public class DiscountCouponDescriptionTextModel extends CouponTextModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Optional after-bind callback; equality and hashing consider only whether one is present.
   */
  private OnModelBoundListener<DiscountCouponDescriptionTextModel, EpoxyViewBindingHolder> modelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model state after the parent has added it; both bind hooks later compare against
    // this record.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DiscountCouponDescriptionTextModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscountCouponDescriptionTextModel that = (DiscountCouponDescriptionTextModel) o;
    // Comparing by null-ness keeps a freshly created listener object from making an otherwise
    // identical row look different.
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    // Text is compared by String.equals, so two rows with the same characters are equal even when
    // they hold different String objects.
    if ((this.text != null) ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_discount_coupon_description_text;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // These steps shift the value without adding anything; with super.hashCode() of 1, no listener
    // and text "" (hash 0) the result is 28629151, the same as for null text.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  public DiscountCouponDescriptionTextModel text(String text) {
    // Must come before the write so a change to an added model is reported rather than silently
    // shown on screen.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public String toString() {
    return "DiscountCouponDescriptionTextModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      // Called only when a listener was set; the state check after it also covers changes the
      // listener makes.
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      int position) {
    // Reports a change made between adding the model to the controller and binding its view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DiscountCouponDescriptionTextModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel reset() {
    // Text and listener go back to null before the parent resets its own fields, leaving the model
    // blank for reuse.
    modelBoundListener_epoxyGeneratedModel = null;
    this.text = null;
    super.reset();
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  public DiscountCouponDescriptionTextModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DiscountCouponDescriptionTextModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionTextModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
