/*
 * Epoxy row model that shows one product type with its integer total, extending
 * ProductTypeSummaryModel, and uses item_purchase_all_epoxy_product_type_summary unless layout
 * overrides it. productTypeSummary is held in a field here, while productTotal is stored through
 * the base setter and getter. Both setters call onMutation before writing, addTo records the
 * add-time state, and handlePreBind and handlePostBind compare the current hashCode against it, so
 * both values must be set before the model is added to a controller.
 */
package app.daldalio.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import purchase.ProductType;

public class DaldaLioProductTypeSummaryModel extends ProductTypeSummaryModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Listener called from handlePostBind when non-null; equals and hashCode see only whether it is
   * set.
   */
  private OnModelBoundListener<DaldaLioProductTypeSummaryModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after the base add so the state it records matches what was just added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o == null || !(o instanceof DaldaLioProductTypeSummaryModel)) return false;
    if (!super.equals(o)) return false;
    DaldaLioProductTypeSummaryModel that = (DaldaLioProductTypeSummaryModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) return false;
    // A null productTypeSummary equals only another null; otherwise ProductType.equals decides.
    if (productTypeSummary != null ? !productTypeSummary.equals(that.productTypeSummary) : that.productTypeSummary != null) return false;
    // productTotal comes from the base getter, so two models with the same type but different
    // totals are not equal.
    if (getProductTotal() != that.getProductTotal()) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_purchase_all_epoxy_product_type_summary;
  }

  @Override
  public int hashCode() {
    // For base hash h, no listener, summary hash s and productTotal 7 the steps give 31^6*h + 31*s
    // + 7, or 31^6*h + 7 when the summary is null; int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (productTypeSummary != null ? productTypeSummary.hashCode() : 0);
    result = 31 * result + getProductTotal();
    return result;
  }

  public DaldaLioProductTypeSummaryModel productTotal(int productTotal) {
    // Runs before the write so a change to an already added model fails while the model is still
    // unchanged.
    onMutation();
    super.setProductTotal(productTotal);
    return this;
  }

  public DaldaLioProductTypeSummaryModel productTypeSummary(ProductType productTypeSummary) {
    // Same guard as productTotal: onMutation first, then the field.
    onMutation();
    this.productTypeSummary = productTypeSummary;
    return this;
  }

  @Override
  public String toString() {
    return "DaldaLioProductTypeSummaryModel_{"
        + "productTypeSummary=" + productTypeSummary
        + ", productTotal=" + getProductTotal()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundCallback != null) {
      boundCallback.onModelBound(this, object, position);
    }
    // Placed after the listener call, so changes the listener makes are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final EpoxyViewBindingHolder object, final int position) {
    // Throws if a setter changed the model after addTo, because the hashCode no longer matches the
    // recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DaldaLioProductTypeSummaryModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel reset() {
    // Clears the summary to null and the total to 0 before super.reset restores the base defaults.
    boundCallback = null;
    productTypeSummary = null;
    super.setProductTotal(0);
    super.reset();
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel spanSizeOverride(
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
  public DaldaLioProductTypeSummaryModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public DaldaLioProductTypeSummaryModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The id overloads, like the other fluent overrides, only forward to the base and return this
   * typed as DaldaLioProductTypeSummaryModel, keeping chains open for productTotal and
   * productTypeSummary.
   */
  @Override
  public DaldaLioProductTypeSummaryModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public DaldaLioProductTypeSummaryModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
