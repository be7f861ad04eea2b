/*
 * Describes a detail row of a purchase summary for Epoxy, holding one
 * PurchaseSummaryDetailItemDao. Its setter calls onMutation before assigning the item. equals and
 * hashCode compare that item and whether a bound listener is set, which is what Epoxy's diffing
 * checks before rebinding. The bind hooks verify the state captured when the model was added, and
 * reset clears both fields.
 */
package app.purchase.summary;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryDetailItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class InfoPurchaseSummaryModel2
    extends InfoPurchaseSummaryModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Invoked after each bind when set; equals and hashCode only note whether it is null.
   */
  private OnModelBoundListener<InfoPurchaseSummaryModel2, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Must follow super.addTo, recording the state the bind-time checks compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InfoPurchaseSummaryModel2)) return false;
    if (!super.equals(o)) return false;
    InfoPurchaseSummaryModel2 that = (InfoPurchaseSummaryModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // The item is compared with its own equals, so a different but equal item does not count as a
    // change.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_info_purchase_summary;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Matches equals: null adds 0, otherwise the item's own hash is mixed in after the listener
    // term and three zero terms.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  public InfoPurchaseSummaryModel2 item(PurchaseSummaryDetailItemDao item) {
    // Calling onMutation first lets Epoxy report changes to a model that is already added.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public String toString() {
    // Shows the item, then appends the base description.
    return "InfoPurchaseSummaryModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    // The listener may inspect the holder, and any change it makes to the model fails the check
    // that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelWatcher, EpoxyViewBindingHolder object,
                         int position) {
    // Catches an item change made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InfoPurchaseSummaryModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public InfoPurchaseSummaryModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InfoPurchaseSummaryModel2 reset() {
    // Clears both fields before the base reset.
    boundListener = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public InfoPurchaseSummaryModel2 spanSizeOverride(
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
  public InfoPurchaseSummaryModel2 show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public InfoPurchaseSummaryModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InfoPurchaseSummaryModel2 id(long id) {
    // Delegates unchanged and returns this subtype for chaining.
    super.id(id);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InfoPurchaseSummaryModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InfoPurchaseSummaryModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InfoPurchaseSummaryModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InfoPurchaseSummaryModel2 id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InfoPurchaseSummaryModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
