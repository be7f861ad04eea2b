/*
 * Epoxy row model for a product total that adds an integer count, kept in ProductTotalModel
 * through setTotalProduct and getTotalProduct, and uses item_purchase_all_epoxy_product_total
 * unless layout overrides it. totalProduct calls onMutation before writing, addTo records the
 * add-time state, and handlePreBind and handlePostBind compare against that state, so the count
 * must be set before the model is added. equals and hashCode use the count and the base state for
 * Epoxy's diffing.
 */
package app.daldalio.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class DaldaLioProductTotalModel extends ProductTotalModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only its presence enters equals and hashCode; handlePostBind calls it when set, and reset
   * clears it.
   */
  private OnModelBoundListener<DaldaLioProductTotalModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo and records the state that the later bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o == null || !(o instanceof DaldaLioProductTotalModel)) return false;
    if (!super.equals(o)) return false;
    DaldaLioProductTotalModel that = (DaldaLioProductTotalModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) return false;
    // The count is read through the base getter because this class keeps no field of its own for
    // it.
    if (getTotalProduct() != that.getTotalProduct()) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_purchase_all_epoxy_product_total;
  }

  @Override
  public int hashCode() {
    // With base hash h, no listener and totalProduct 3, the five multiplications by 31 give 31^5*h
    // + 3, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + getTotalProduct();
    return result;
  }

  public DaldaLioProductTotalModel totalProduct(int totalProduct) {
    // Rejects the change before the base setter runs if the model was already added to a
    // controller.
    onMutation();
    super.setTotalProduct(totalProduct);
    return this;
  }

  @Override
  public String toString() {
    return "DaldaLioProductTotalModel_{"
        + "totalProduct=" + getTotalProduct()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundCallback != null) {
      boundCallback.onModelBound(this, object, position);
    }
    // Runs after the listener, so a mutation made while binding, including one made by the
    // listener, is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final EpoxyViewBindingHolder object, final int position) {
    // Throws when the hashCode differs from the one recorded in addTo, which happens when a setter
    // ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DaldaLioProductTotalModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DaldaLioProductTotalModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DaldaLioProductTotalModel reset() {
    boundCallback = null;
    // The count returns to 0 through the base setter before super.reset restores the base
    // defaults.
    super.setTotalProduct(0);
    super.reset();
    return this;
  }

  @Override
  public DaldaLioProductTotalModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final EpoxyViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EpoxyViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DaldaLioProductTotalModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public DaldaLioProductTotalModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * This id overload and those below forward to the base and return this typed as
   * DaldaLioProductTotalModel, so a chain can go on with totalProduct.
   */
  @Override
  public DaldaLioProductTotalModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DaldaLioProductTotalModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DaldaLioProductTotalModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DaldaLioProductTotalModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DaldaLioProductTotalModel id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public DaldaLioProductTotalModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
