/*
 * Epoxy row model for a price tag that adds a price type and an integer total price to
 * PriceTagModel, and uses item_purchase_all_epoxy_price_tag unless layout overrides it. Setters
 * call onMutation before writing, and addTo records the add-time state that handlePreBind and
 * handlePostBind check again, so all values must be set before the model is added. equals and
 * hashCode cover both values so Epoxy can diff rows.
 */
package app.daldalio.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class DaldaLioPriceTagModel extends PriceTagModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only whether a listener is set, not which one it is, counts in equals and hashCode; reset
   * clears it.
   */
  private OnModelBoundListener<DaldaLioPriceTagModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add and stores the add-time state that the two bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o == null || !(o instanceof DaldaLioPriceTagModel)) return false;
    if (!super.equals(o)) return false;
    DaldaLioPriceTagModel that = (DaldaLioPriceTagModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) return false;
    // priceType is compared with equals, and null matches only null; totalPrice is read through
    // the base getter because the value is kept in PriceTagModel.
    if (priceType != null ? !priceType.equals(that.priceType) : that.priceType != null) return false;
    if (getTotalPrice() != that.getTotalPrice()) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_purchase_all_epoxy_price_tag;
  }

  @Override
  public int hashCode() {
    // Fields are folded in with factor 31 and wrap on int overflow: for base hash h, no listener,
    // null priceType and totalPrice 100, the result is 31^6*h + 100. A field compared in equals
    // must be mixed in here too.
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (priceType != null ? priceType.hashCode() : 0);
    result = 31 * result + getTotalPrice();
    return result;
  }

  public DaldaLioPriceTagModel priceType(PriceType priceType) {
    // onMutation comes first, so a change to a model already added to a controller is rejected
    // before the field is touched.
    onMutation();
    this.priceType = priceType;
    return this;
  }

  @Override
  public String toString() {
    return "DaldaLioPriceTagModel_{"
        + "priceType=" + priceType
        + ", totalPrice=" + getTotalPrice()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundCallback != null) {
      boundCallback.onModelBound(this, object, position);
    }
    // Checked after the listener, so a change made by the listener or during bind shows up as a
    // differing hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DaldaLioPriceTagModel totalPrice(int totalPrice) {
    onMutation();
    super.setTotalPrice(totalPrice);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final EpoxyViewBindingHolder object, final int position) {
    // Throws when the hashCode differs from the one recorded in addTo, which means a setter ran in
    // between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DaldaLioPriceTagModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DaldaLioPriceTagModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DaldaLioPriceTagModel reset() {
    // The subclass values go back to null and 0 before super.reset restores the base defaults.
    boundCallback = null;
    priceType = null;
    super.setTotalPrice(0);
    super.reset();
    return this;
  }

  @Override
  public DaldaLioPriceTagModel spanSizeOverride(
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
  public DaldaLioPriceTagModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public DaldaLioPriceTagModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Like hide, show, layout and spanSizeOverride, the id overloads only forward to the base and
   * return this as the concrete type, so chains can still reach priceType and totalPrice.
   */
  @Override
  public DaldaLioPriceTagModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DaldaLioPriceTagModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DaldaLioPriceTagModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DaldaLioPriceTagModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DaldaLioPriceTagModel id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public DaldaLioPriceTagModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
