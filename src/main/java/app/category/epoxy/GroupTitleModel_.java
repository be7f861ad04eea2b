/*
 * Epoxy model for the title row of a category group, holding the group's title and image url. Its
 * chained setters call onMutation before each write. The checks before and after binding compare
 * the model with the state recorded when it was added, so a change in between is reported. equals
 * and hashCode cover both strings, so a change to either one makes Epoxy rebind the row.
 */
package app.category.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import java.util.Objects;

/**
 * Chained setters, equality and layout for the fields of GroupTitleModel; the view is inflated
 * from item_epoxy_category_group_title.
 */
public class GroupTitleModel_ extends GroupTitleModel
    implements GeneratedModel<EpoxyViewBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyViewBindingHolder object,
      final int position) {
    // Runs before binding, so a change made after addTo is reported together with the row's
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // Runs after binding, so a setter called from inside the bind is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_category_group_title;
  }

  @Override
  public GroupTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public GroupTitleModel_ groupCategoryTitle(String groupCategoryTitle) {
    onMutation();
    this.groupCategoryTitle = groupCategoryTitle;
    return this;
  }

  public GroupTitleModel_ groupCategoryImageUrl(String groupCategoryImageUrl) {
    onMutation();
    this.groupCategoryImageUrl = groupCategoryImageUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GroupTitleModel_)) return false;
    if (!super.equals(o)) return false;
    GroupTitleModel_ that = (GroupTitleModel_) o;
    // Objects.equals lets a null title or url match only another null.
    return Objects.equals(groupCategoryTitle, that.groupCategoryTitle)
        && Objects.equals(groupCategoryImageUrl, that.groupCategoryImageUrl);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Objects.hashCode gives 0 for a null string, so a row with no title still hashes.
    result = 31 * result + Objects.hashCode(groupCategoryTitle);
    result = 31 * result + Objects.hashCode(groupCategoryImageUrl);
    return result;
  }
}
