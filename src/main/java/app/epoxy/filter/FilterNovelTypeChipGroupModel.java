/*
 * Describes one Epoxy list item that holds a selected LengthFilter and a listener taking an
 * Integer. Chained setters call onMutation before storing a value. addTo registers the model with
 * debug validation, and the pre-bind and post-bind hooks check that nothing changed since then.
 * equals and hashCode decide when Epoxy treats the model as changed and rebinds it. reset puts
 * every field back to its default.
 */
package app.epoxy.filter;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import app.novel3.LengthFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FilterNovelTypeChipGroupModel extends NovelTypeChipGroupModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * equals and hashCode look only at whether this is set, so replacing one callback with another
   * does not count as a change; reset clears it.
   */
  private OnModelBoundListener<FilterNovelTypeChipGroupModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Runs after the parent has added the model, so the state seen here is the state the bind
    // hooks later compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterNovelTypeChipGroupModel)) return false;
    if (!super.equals(o)) return false;
    FilterNovelTypeChipGroupModel that = (FilterNovelTypeChipGroupModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) return false;
    if (getNovelTypeSelected() != null ? !getNovelTypeSelected().equals(that.getNovelTypeSelected()) : that.getNovelTypeSelected() != null) return false;
    // The listener is compared with its own equals, so a new listener object that isn't equal to
    // the old one marks the model as changed.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_filter_novel_type_chip_group;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    // The three constant terms add nothing but still multiply by 31. With every field null, the
    // result is super.hashCode() times 31^6 (887503681), and int overflow wraps it.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (getNovelTypeSelected() != null ? getNovelTypeSelected().hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  public FilterNovelTypeChipGroupModel listener(Function1<? super Integer, Unit> listener) {
    // onMutation runs before the write so that Epoxy's validation can catch a change made after
    // the model was added.
    onMutation();
    this.listener = listener;
    return this;
  }

  public FilterNovelTypeChipGroupModel novelTypeSelected(LengthFilter filter) {
    onMutation();
    super.setNovelTypeSelected(filter);
    return this;
  }

  @Override
  public String toString() {
    return "FilterNovelTypeChipGroup_{"
        + "novelTypeSelected=" + getNovelTypeSelected()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    OnModelBoundListener<FilterNovelTypeChipGroupModel, EpoxyViewBindingHolder> callback = boundCallback;
    if (callback != null) {
      // The callback runs before the check below, so if it changes the model, that validation
      // fails for this position.
      callback.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eventsRegister,
      final EpoxyViewBindingHolder viewBinding, final int position) {
    // Reports any change made between addTo and bind, together with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This override and the other chaining overrides only call the parent and return this type, so
   * chained builder calls keep this model's type.
   */
  @Override
  public FilterNovelTypeChipGroupModel hide() {
    super.hide();
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel reset() {
    this.boundCallback = null;
    // ALL is the selection a reset model shows. The parent's reset runs last, after this model's
    // own fields are cleared.
    super.setNovelTypeSelected(LengthFilter.ALL);
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The visibility and unbind overrides only delegate to the parent.
   */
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
  public FilterNovelTypeChipGroupModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public FilterNovelTypeChipGroupModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterNovelTypeChipGroupModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
