/*
 * Describes the title row of the notification settings list as an Epoxy model that uses the
 * item_epoxy_notification_settings_title layout. Its one value, title, is held in the parent. The
 * title setter calls onMutation before it writes. equals and hashCode cover the title and whether
 * a listener is set, because addTo stores the model's state and the pre-bind and post-bind hooks
 * reject any change made since then.
 */
package app.notification.settings;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class NotificationSettingsTitleModel extends NotificationTitleModel
        implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only its presence is compared or hashed, and handlePostBind invokes it after binding.
   */
  private OnModelBoundListener<NotificationSettingsTitleModel, EpoxyViewBindingHolder> modelBoundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the model's state for the bind-time checks when debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NotificationSettingsTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NotificationSettingsTitleModel that = (NotificationSettingsTitleModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    // Null-safe compare: two models with null titles are equal, but a null title and an empty
    // title are not.
    if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_notification_settings_title;
  }

  @Override
  public int hashCode() {
    // Combines the parent hash, the listener flag and the title with the 31 multiplier, matching
    // equals, so the stored state changes whenever the title does.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
    return result;
  }

  public NotificationSettingsTitleModel title(String title) {
    // Must come before the write, so a title change made after the model was added can be refused.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    return "NotificationSettingsTitleModel_{"
            + "title=" + title
            + "}"
            + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // The listener runs before the check, so a change the listener makes during binding is caught.
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
                            final EpoxyViewBindingHolder object, int position) {
    // Compares the current state with the state stored at addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This and the other show, layout, spanSizeOverride and id overrides only narrow the return
   * type, so chained calls keep this class and can reach title.
   */
  @Override
  public NotificationSettingsTitleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public NotificationSettingsTitleModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NotificationSettingsTitleModel reset() {
    // Clears the listener and the title before the parent resets its own state.
    modelBoundListener = null;
    title = null;
    super.reset();
    return this;
  }

  @Override
  public NotificationSettingsTitleModel spanSizeOverride(
          EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The visibility callbacks and unbind delegate straight to the parent.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
                                       final EpoxyViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NotificationSettingsTitleModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public NotificationSettingsTitleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NotificationSettingsTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsTitleModel id(Number... _epoxyIds) {
    super.id(_epoxyIds);
    return this;
  }

  @Override
  public NotificationSettingsTitleModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationSettingsTitleModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsTitleModel id(CharSequence id1, CharSequence... _epoxyIdsArray) {
    super.id(id1, _epoxyIdsArray);
    return this;
  }

  @Override
  public NotificationSettingsTitleModel id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }
}
