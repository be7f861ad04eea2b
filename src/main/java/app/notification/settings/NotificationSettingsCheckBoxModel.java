/*
 * Describes one checkbox row of the notification settings list as an Epoxy model that uses the
 * item_epoxy_notification_settings_checkbox layout. Each chained setter calls onMutation before it
 * writes a parent value. equals and hashCode cover every one of those values plus whether a
 * listener is set, because addTo stores the model's state and handlePreBind and handlePostBind
 * compare against it to reject any change made after the model joined a controller. The two relays
 * are typed to a Triple of NotificationType2, Boolean and String and take part in equality like
 * the plain values. reset puts every value back to its default before the parent reset runs.
 */
package app.notification.settings;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Triple;

public class NotificationSettingsCheckBoxModel extends NotificationScheduleModel
        implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only whether a listener is set counts in equals and hashCode, and handlePostBind calls it
   * after each bind.
   */
  private OnModelBoundListener<NotificationSettingsCheckBoxModel, EpoxyViewBindingHolder> modelBoundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so Epoxy can store the current state when debug
    // validation is on; the bind-time checks compare against that stored state.
    addWithDebugValidation(controller);
  }

  public NotificationSettingsCheckBoxModel chapterSchedule(String chapterSchedule) {
    // onMutation comes before the write so Epoxy can refuse the change if the model is already in
    // a controller with debug validation enabled.
    onMutation();
    super.setChapterSchedule(chapterSchedule);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks in order: same object, then type, then the parent's equals, then each field, stopping
    // at the first difference.
    if (o == this) {
      return true;
    }
    if (!(o instanceof NotificationSettingsCheckBoxModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NotificationSettingsCheckBoxModel that = (NotificationSettingsCheckBoxModel) o;
    // Listeners are compared by presence only, so two models holding different non-null listeners
    // still pass this step.
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    // Null-safe string compare: null equals only null, so a reset model holding "20.00" differs
    // from one whose schedule was set to null.
    if (getChapterSchedule() != null ? !getChapterSchedule().equals(that.getChapterSchedule()) : that.getChapterSchedule() != null) {
      return false;
    }
    if (immediateSelected != that.immediateSelected) {
      return false;
    }
    if (notificationsEnabled != that.notificationsEnabled) {
      return false;
    }
    // Relays compare through their own equals, so passing a new relay object on each rebuild makes
    // otherwise identical rows unequal.
    if (onToggleRelay != null ? !onToggleRelay.equals(that.onToggleRelay) : that.onToggleRelay != null) {
      return false;
    }
    if (onDailyNotificationButtonClickRelay != null ? !onDailyNotificationButtonClickRelay.equals(that.onDailyNotificationButtonClickRelay) : that.onDailyNotificationButtonClickRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_notification_settings_checkbox;
  }

  @Override
  public int hashCode() {
    // Folds the same values as equals with the usual 31 multiplier, so the hash also serves as the
    // state Epoxy checks for mutations. Example: two models that differ only in
    // notificationsEnabled differ by 1 at that step, and the two later steps scale this to 31 × 31
    // = 961.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (getChapterSchedule() != null ? getChapterSchedule().hashCode() : 0);
    result = 31 * result + (immediateSelected ? 1 : 0);
    result = 31 * result + (notificationsEnabled ? 1 : 0);
    result = 31 * result + (onToggleRelay != null ? onToggleRelay.hashCode() : 0);
    result = 31 * result + (onDailyNotificationButtonClickRelay != null ? onDailyNotificationButtonClickRelay.hashCode() : 0);
    return result;
  }

  public NotificationSettingsCheckBoxModel isEnable(boolean isEnable) {
    onMutation();
    // The public name isEnable writes the parent field notificationsEnabled.
    this.notificationsEnabled = isEnable;
    return this;
  }

  public NotificationSettingsCheckBoxModel isNotiDaily(boolean isNotiDaily) {
    onMutation();
    // isNotiDaily writes immediateSelected, not a field of the same name.
    this.immediateSelected = isNotiDaily;
    return this;
  }

  public NotificationSettingsCheckBoxModel onDailyNotificationButtonClickRelay(Relay<Triple<NotificationType2, Boolean, String>> relay) {
    onMutation();
    this.onDailyNotificationButtonClickRelay = relay;
    return this;
  }

  public NotificationSettingsCheckBoxModel onToggleRelay(Relay<Triple<NotificationType2, Boolean, String>> relay) {
    onMutation();
    this.onToggleRelay = relay;
    return this;
  }

  @Override
  public String toString() {
    // Labels each value with its setter name rather than its field name, then appends the parent's
    // string.
    return "NotificationSettingsCheckBoxModel_{"
        + "chapterSchedule=" + getChapterSchedule()
        + ", isNotiDaily=" + immediateSelected
        + ", isEnable=" + notificationsEnabled
        + ", onToggleRelay=" + onToggleRelay
        + ", onDailyNotificationButtonClickRelay=" + onDailyNotificationButtonClickRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // The listener runs before the state check, so a listener that changes the model during the
    // bind is caught.
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
                            final EpoxyViewBindingHolder object, int position) {
    // Catches changes made between addTo and binding by comparing against the state stored when
    // the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This and the show, layout, spanSizeOverride and id overrides only narrow the return type, so a
   * call chain can go on to this class's setters such as chapterSchedule.
   */
  @Override
  public NotificationSettingsCheckBoxModel hide() {
    super.hide();
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel reset() {
    // Clears the listener, sets the schedule back to "20.00" rather than null, turns both flags
    // off and drops both relays, then lets the parent reset its own state last.
    modelBoundListener = null;
    super.setChapterSchedule("20.00");
    immediateSelected = false;
    notificationsEnabled = false;
    onToggleRelay = null;
    onDailyNotificationButtonClickRelay = null;
    super.reset();
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The visibility callbacks and unbind only delegate to the parent.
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
  public NotificationSettingsCheckBoxModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public NotificationSettingsCheckBoxModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel id(Number... _epoxyIds) {
    super.id(_epoxyIds);
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel id(CharSequence id1, CharSequence... _epoxyIdsArray) {
    super.id(id1, _epoxyIdsArray);
    return this;
  }

  @Override
  public NotificationSettingsCheckBoxModel id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }
}
