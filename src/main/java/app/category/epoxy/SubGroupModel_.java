/*
 * Epoxy model for one sub-category row. It holds the category item, a selection flag, the relay
 * that selection events go to, and two ints: the group order and the sub-category's index. The two
 * ints go through the base class's setters and are read back with its getters, while the other
 * values are written to fields directly. Every setter calls onMutation first. The checks before
 * and after binding compare the model with the state addTo recorded, so a model changed after it
 * was handed to a controller is reported.
 */
package app.category.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.category.NovelCategoryItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;
import java.util.Objects;
import kotlin.Triple;

/**
 * Chained setters, equality and layout for the fields of SubGroupModel; the view is inflated from
 * item_epoxy_category_sub_group.
 */
public class SubGroupModel_ extends SubGroupModel
    implements GeneratedModel<EpoxyViewBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug validation that handlePreBind and handlePostBind later
    // check.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_category_sub_group;
  }

  @Override
  public SubGroupModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SubGroupModel_ groupCategoryItem(NovelCategoryItemDao groupCategoryItem) {
    onMutation();
    this.groupCategoryItem = groupCategoryItem;
    return this;
  }

  public SubGroupModel_ categorySelectingRelay(
      Relay<Triple<Integer, Integer, NovelCategoryItemDao>> categorySelectingRelay) {
    onMutation();
    this.categorySelectingRelay = categorySelectingRelay;
    return this;
  }

  public SubGroupModel_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public SubGroupModel_ groupOrder(int groupOrder) {
    onMutation();
    // The value is passed to the base class's setter, so equals and hashCode must read it back
    // with getGroupOrder rather than through a field.
    super.setGroupOrder(groupOrder);
    return this;
  }

  public SubGroupModel_ subCategoryIndex(int subCategoryIndex) {
    onMutation();
    // Stored through the base setter, like the group order, and read back with
    // getSubCategoryIndex.
    super.setSubCategoryIndex(subCategoryIndex);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubGroupModel_)) return false;
    if (!super.equals(o)) return false;
    SubGroupModel_ that = (SubGroupModel_) o;
    // All five values take part, so two rows for the same category item still differ when only
    // their group order or index differ, e.g. index 0 and index 1 in one group.
    return selected == that.selected
        && getGroupOrder() == that.getGroupOrder()
        && getSubCategoryIndex() == that.getSubCategoryIndex()
        && Objects.equals(groupCategoryItem, that.groupCategoryItem)
        && Objects.equals(categorySelectingRelay, that.categorySelectingRelay);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + Objects.hashCode(groupCategoryItem);
    result = 31 * result + Objects.hashCode(categorySelectingRelay);
    result = 31 * result + (selected ? 1 : 0);
    // The ints are added unchanged, so a group order of 2 adds 2 at this step of the 31-based mix,
    // before it is multiplied again.
    result = 31 * result + getGroupOrder();
    result = 31 * result + getSubCategoryIndex();
    return result;
  }
}
