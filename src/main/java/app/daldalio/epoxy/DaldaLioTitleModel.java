/*
 * Epoxy row model for a title line that adds one String to PurchaseTitleModel and uses
 * item_purchase_all_epoxy_title unless layout overrides it. title calls onMutation before writing,
 * addTo records the add-time state, and handlePreBind and handlePostBind compare the current
 * hashCode against it. This means the title must be set before the model is added, and equals and
 * hashCode on the title let Epoxy tell rows apart.
 */
package app.daldalio.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class DaldaLioTitleModel extends PurchaseTitleModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Called after each bind when set; only its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<DaldaLioTitleModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add and stores the state that the bind checks compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o == null || !(o instanceof DaldaLioTitleModel)) return false;
    if (!super.equals(o)) return false;
    DaldaLioTitleModel that = (DaldaLioTitleModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) return false;
    // Titles are compared with String.equals; a null title equals only another null title.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_purchase_all_epoxy_title;
  }

  @Override
  public int hashCode() {
    // For base hash h, no listener and a null title, the five multiplications by 31 give 31^5*h; a
    // non-null title adds its String hash as the last term, and int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  public DaldaLioTitleModel title(String title) {
    // onMutation comes first, so writing a title to a model already added to a controller fails
    // before the field changes.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    return "DaldaLioTitleModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundCallback != null) {
      boundCallback.onModelBound(this, object, position);
    }
    // Checked after the listener so a change made during bind, by the listener or otherwise, is
    // detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final EpoxyViewBindingHolder object, final int position) {
    // Throws if title or any base state changed after addTo, seen as a hashCode different from the
    // recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DaldaLioTitleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DaldaLioTitleModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DaldaLioTitleModel reset() {
    // The title goes back to null before super.reset restores the base defaults.
    boundCallback = null;
    title = null;
    super.reset();
    return this;
  }

  @Override
  public DaldaLioTitleModel spanSizeOverride(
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
  public DaldaLioTitleModel show() {
    super.show();
    return this;
  }

  /**
   * Like the visibility callbacks above, unbind adds nothing and forwards the holder to the base.
   */
  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public DaldaLioTitleModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Each id overload forwards to the base and returns this as DaldaLioTitleModel, so a chain can
   * still call title afterwards.
   */
  @Override
  public DaldaLioTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DaldaLioTitleModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DaldaLioTitleModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DaldaLioTitleModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DaldaLioTitleModel id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public DaldaLioTitleModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
