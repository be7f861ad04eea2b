/*
 * Describes one Epoxy list row that shows a coupon condition string with the
 * item_discount_coupon_description_condition layout, on top of CouponConditionModel, which holds
 * the condition field. Callers build it with chained setters such as condition and the id
 * overloads, each returning this model, and then hand it to an EpoxyController through addTo. The
 * condition setter calls onMutation before writing, and the pre-bind and post-bind hooks recheck
 * that the state still matches what was recorded when the model was added. equals and hashCode
 * decide whether Epoxy treats a rebuilt row as changed and rebinds it.
 */
package app.coupon.description;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

// @formatter:off
/** Represents an Epoxy view bound to a {@link CouponConditionModel} object. */
public class DiscountCouponDescriptionConditionModel extends CouponConditionModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set, so
   * a new listener instance on each build does not by itself mark the row as changed.
   */
  private OnModelBoundListener<DiscountCouponDescriptionConditionModel, EpoxyViewBindingHolder> modelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The parent adds the model first, then addWithDebugValidation records its state so the later
    // validateStateHasNotChangedSinceAdded checks have something to compare against.
    addWithDebugValidation(modelCollector);
  }

  public DiscountCouponDescriptionConditionModel condition(String condition) {
    // onMutation runs before the write so that a change to a model already added to a controller
    // is flagged before it takes effect.
    onMutation();
    this.condition = condition;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DiscountCouponDescriptionConditionModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscountCouponDescriptionConditionModel that = (DiscountCouponDescriptionConditionModel) o;
    // Listeners count by presence only: two models with different listener objects are equal if
    // both have one or both have none.
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    // Null-safe comparison: two null conditions are equal, while a null and a non-null condition
    // are not.
    if ((this.condition != null) ? !this.condition.equals(that.condition) : that.condition != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_discount_coupon_description_condition;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // These three multiplications add no term and only shift the value; with super.hashCode() of
    // 1, no listener and a null condition the result is 31^5 = 28629151, and larger inputs wrap on
    // int overflow.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (condition != null ? condition.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DiscountCouponDescriptionConditionModel_{"
        + "condition=" + condition
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // The listener runs before the check below, so a listener that changes the model is also
    // reported.
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      int position) {
    // Runs before the view is bound and catches changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DiscountCouponDescriptionConditionModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel reset() {
    // Clears this class's own state before the parent resets its part, so a reused model starts
    // with no listener and a null condition.
    modelBoundListener_epoxyGeneratedModel = null;
    this.condition = null;
    super.reset();
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  public DiscountCouponDescriptionConditionModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DiscountCouponDescriptionConditionModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionConditionModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
