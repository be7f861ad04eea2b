/*
 * Describes a full-width loading row in an Epoxy list, whose GroupCategoryLoadingModel view is
 * built in code rather than inflated from a layout. addTo records the model's state when it is
 * added, and the pre-bind and post-bind hooks fail the bind if that state has changed. The only
 * state this model holds is an optional bound listener. equals, hashCode and reset look only at
 * whether that listener is set.
 */
package app.category.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.ui.category.epoxy.model.GroupCategoryLoadingModel;

public class GroupCategoryLoadingEpoxyModel extends EpoxyModel<GroupCategoryLoadingModel>
        implements GeneratedModel<GroupCategoryLoadingModel> {

  private OnModelBoundListener<GroupCategoryLoadingEpoxyModel, GroupCategoryLoadingModel> modelBoundCallback;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Runs after super.addTo so that the state captured when the model enters the controller is
    // what the later validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public GroupCategoryLoadingModel buildView(ViewGroup parent) {
    GroupCategoryLoadingModel view = new GroupCategoryLoadingModel(parent.getContext());
    // -1 is MATCH_PARENT for both width and height, so the loading view fills whatever space the
    // list gives it.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the row: in a 3-column grid it returns 3, so the loading view sits alone
    // on its line.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder v, final GroupCategoryLoadingModel view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void handlePostBind(final GroupCategoryLoadingModel object, int position) {
    // The listener runs before the check below, so a listener that mutates the model during the
    // bind is caught as well.
    if (modelBoundCallback != null) {
      modelBoundCallback.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GroupCategoryLoadingEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views are built in buildView, not inflated from a layout resource
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GroupCategoryLoadingEpoxyModel layout(int layoutRes) {
    // Rejects any layout id, because the view comes from buildView and getViewType does not read a
    // layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void unbind(GroupCategoryLoadingModel object) {
    super.unbind(object);
  }

  @Override
  public GroupCategoryLoadingEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GroupCategoryLoadingModel object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GroupCategoryLoadingModel object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GroupCategoryLoadingEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GroupCategoryLoadingEpoxyModel reset() {
    // The listener is cleared here because the base reset does not know about this field.
    modelBoundCallback = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(final GroupCategoryLoadingModel view) {
    super.bind(view);
  }

  @Override
  public void bind(final GroupCategoryLoadingModel view, EpoxyModel previouslyBoundModel) {
    // If the previous model is of another type there is nothing to diff, so a plain bind is done.
    // With the same type there are still no attributes to compare, so both paths end in the same
    // full bind.
    if (!(previouslyBoundModel instanceof GroupCategoryLoadingEpoxyModel)) {
      bind(view);
      return;
    }
    GroupCategoryLoadingEpoxyModel that = (GroupCategoryLoadingEpoxyModel) previouslyBoundModel;
    super.bind(view);
  }

  @Override
  protected int getViewType() {
    // Returning 0 stops the base class from deriving the view type from getLayout, which would
    // reach getDefaultLayout and throw.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GroupCategoryLoadingEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupCategoryLoadingEpoxyModel that = (GroupCategoryLoadingEpoxyModel) o;
    // Only whether a listener is set is compared, not which listener it is, so swapping one
    // listener for another does not make two models unequal.
    if ((modelBoundCallback == null) != (that.modelBoundCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: the listener contributes 1 when present and 0 when absent, so equal models
    // hash alike.
    result = 31 * result + (modelBoundCallback != null ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + (0 != 0 ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GroupCategoryLoadingModelModel_{"
        + "}"
        + super.toString();
  }
}
