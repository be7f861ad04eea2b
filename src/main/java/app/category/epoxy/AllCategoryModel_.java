/*
 * Epoxy model for one row of the all-categories list, adding the chained setters a controller uses
 * to fill AllCategoryModel. Each setter calls onMutation before it writes. Together with the
 * checks that run before and after binding, this lets Epoxy report a model that changes after it
 * was added to a controller. equals and hashCode cover the selection flag, the category item and
 * the relay, so Epoxy's diffing rebinds the row when any of them changes.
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
 * Chained setters, equality and layout for the fields of AllCategoryModel; the view is inflated
 * from item_epoxy_category_all_type.
 */
public class AllCategoryModel_ extends AllCategoryModel
    implements GeneratedModel<EpoxyViewBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, which the two validate calls below later
    // check against.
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
    return R.layout.item_epoxy_category_all_type;
  }

  @Override
  public AllCategoryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AllCategoryModel_ groupCategoryItem(NovelCategoryItemDao groupCategoryItem) {
    // onMutation comes before the write, so Epoxy can reject the change of a model it has already
    // taken.
    onMutation();
    this.groupCategoryItem = groupCategoryItem;
    return this;
  }

  public AllCategoryModel_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public AllCategoryModel_ categorySelectingRelay(
      Relay<Triple<Integer, Integer, NovelCategoryItemDao>> categorySelectingRelay) {
    onMutation();
    this.categorySelectingRelay = categorySelectingRelay;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AllCategoryModel_)) return false;
    if (!super.equals(o)) return false;
    AllCategoryModel_ that = (AllCategoryModel_) o;
    // The relay is compared too, so handing a different relay to an otherwise equal model counts
    // as a change and rebinds the row.
    return selected == that.selected
        && Objects.equals(groupCategoryItem, that.groupCategoryItem)
        && Objects.equals(categorySelectingRelay, that.categorySelectingRelay);
  }

  @Override
  public int hashCode() {
    // Starts from the base class's hash so what it covers takes part; each field is then mixed in
    // with the multiplier 31, the flag as 1 or 0.
    int result = super.hashCode();
    result = 31 * result + Objects.hashCode(groupCategoryItem);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + Objects.hashCode(categorySelectingRelay);
    return result;
  }
}
