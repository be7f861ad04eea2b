/*
 * Describes one Epoxy list row for a coupon description header, drawn with the
 * item_discount_coupon_description_header layout and extending CouponHeaderModel, which holds the
 * headerType field. A caller sets headerType and an id through chained calls that each return this
 * model, then adds it to an EpoxyController with addTo, which records the model's state. Before
 * and after binding, that recorded state is checked again so changes made too late are reported.
 * Epoxy compares rebuilt rows through equals and hashCode, which here combine the parent's values,
 * the presence of a bound listener and headerType.
 */
package app.coupon.description;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

// @formatter:off
/** Represents an Epoxy view bound to a {@link CouponHeaderModel} object. */
public class DiscountCouponDescriptionHeaderModel extends CouponHeaderModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Optional callback invoked after binding; only whether it is null affects equality and hashing,
   * not which listener it is.
   */
  private OnModelBoundListener<DiscountCouponDescriptionHeaderModel, EpoxyViewBindingHolder> modelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Must follow super.addTo so the state snapshot is taken of the model as added; the bind-time
    // validation compares against it.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DiscountCouponDescriptionHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscountCouponDescriptionHeaderModel that = (DiscountCouponDescriptionHeaderModel) o;
    // A row with a listener never equals one without, but any two listeners are treated alike.
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    // headerType is compared with its own equals; null on both sides counts as a match.
    if ((this.headerType != null) ? !this.headerType.equals(that.headerType) : that.headerType
        != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_discount_coupon_description_header;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Multiplying without adding a term just shifts the running value; a null headerType then adds
    // 0, so with super.hashCode() of 2 and no listener the result is 2 * 31^5 = 57258302.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (headerType != null ? headerType.hashCode() : 0);
    return result;
  }

  public DiscountCouponDescriptionHeaderModel headerType(HeaderType headerType) {
    // Called before the assignment so Epoxy can report a change to a model that is already in a
    // controller.
    onMutation();
    this.headerType = headerType;
    return this;
  }

  @Override
  public String toString() {
    return "DiscountCouponDescriptionHeaderModel_{"
        + "headerType=" + headerType
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // The listener sees this model, the view holder and the adapter position, and runs before the
    // post-bind state check.
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      int position) {
    // Fails fast when the model changed after addTo but before its view was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DiscountCouponDescriptionHeaderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel reset() {
    // The listener and headerType return to null first; the parent then resets the rest of the
    // model's state.
    modelBoundListener_epoxyGeneratedModel = null;
    this.headerType = null;
    super.reset();
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  public DiscountCouponDescriptionHeaderModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DiscountCouponDescriptionHeaderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DiscountCouponDescriptionHeaderModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
