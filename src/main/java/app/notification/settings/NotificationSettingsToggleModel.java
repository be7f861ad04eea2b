/*
 * Describes one toggle row of the notification settings list as an Epoxy model that uses the
 * item_epoxy_notification_settings_toggle layout. All of its values are held in the parent: a
 * NotificationType2 toggle type, the checked flag, a schedule date text, a label, a description,
 * and a relay typed to a Triple of NotificationType2, Boolean and String. Each setter calls
 * onMutation before it writes. equals and hashCode cover every one of these values plus whether a
 * listener is set, because addTo stores the state that handlePreBind and handlePostBind later
 * check to reject changes made after adding.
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

public class NotificationSettingsToggleModel extends NotificationToggleModel
        implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only its presence counts in equals and hashCode, and handlePostBind calls it after each bind.
   */
  private OnModelBoundListener<NotificationSettingsToggleModel, EpoxyViewBindingHolder> modelBoundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the state used by the later mutation checks when debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NotificationSettingsToggleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NotificationSettingsToggleModel that = (NotificationSettingsToggleModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    // Compares each value null-safely, through the parent getters or directly through parent
    // fields, and stops at the first difference.
    if (getToggleType() != null ? !getToggleType().equals(that.getToggleType()) : that.getToggleType() != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (getScheduleDateText() != null ? !getScheduleDateText().equals(that.getScheduleDateText()) : that.getScheduleDateText() != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    // Relays compare through their own equals, so passing a new relay object on each rebuild makes
    // the row unequal to its previous build.
    if (onToggleRelay != null ? !onToggleRelay.equals(that.onToggleRelay) : that.onToggleRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_notification_settings_toggle;
  }

  @Override
  public int hashCode() {
    // Mirrors equals value for value with the 31 multiplier, so it also serves as the mutation
    // snapshot. Example: flipping checked changes its term by 1, and the four later steps scale
    // this to 31^4 = 923521 in the final value.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (getToggleType() != null ? getToggleType().hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (getScheduleDateText() != null ? getScheduleDateText().hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (onToggleRelay != null ? onToggleRelay.hashCode() : 0);
    return result;
  }

  public NotificationSettingsToggleModel isChecked(boolean isChecked) {
    // onMutation runs first, so a change to the parent's checked field made after adding can be
    // refused.
    onMutation();
    this.checked = isChecked;
    return this;
  }

  public NotificationSettingsToggleModel onToggleRelay(Relay<Triple<NotificationType2, Boolean, String>> relay) {
    // The same relay object should be passed on each build, or equality and the hash change.
    onMutation();
    this.onToggleRelay = relay;
    return this;
  }

  public NotificationSettingsToggleModel scheduleDateText(String scheduleDateText) {
    onMutation();
    // Writes through the parent setter, which reset also uses, rather than through a field.
    super.setScheduleDateText(scheduleDateText);
    return this;
  }

  @Override
  public String toString() {
    // Prints label under the name title and checked under the name isChecked, then appends the
    // parent's string.
    return "NotificationSettingsToggleModel_{"
        + "toggleType=" + getToggleType()
        + ", isChecked=" + checked
        + ", scheduleDateText=" + getScheduleDateText()
        + ", title=" + label
        + ", description=" + getDescription()
        + ", onToggleRelay=" + onToggleRelay
        + "}"
        + super.toString();
  }

  public NotificationSettingsToggleModel toggleType(NotificationType2 toggleType) {
    // Writes through the parent setter; reset puts this back to NOTIFICATION_UNKNOWN rather than
    // null.
    onMutation();
    super.setToggleType(toggleType);
    return this;
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // The listener runs before the state check, so a change the listener makes during binding is
    // caught.
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
                            final EpoxyViewBindingHolder object, int position) {
    // Catches changes made between addTo and binding by comparing against the state stored at
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This and the other show, layout, spanSizeOverride and id overrides only narrow the return
   * type, so chains can reach isChecked, toggleType and the other setters.
   */
  @Override
  public NotificationSettingsToggleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public NotificationSettingsToggleModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NotificationSettingsToggleModel reset() {
    // Clears each value that equals compares (the non-null toggle type goes back to its default),
    // using the parent setters for the values the parent holds, then calls the parent reset.
    modelBoundListener = null;
    super.setToggleType(NotificationType2.NOTIFICATION_UNKNOWN);
    checked = false;
    super.setScheduleDateText(null);
    label = null;
    super.setDescription(null);
    onToggleRelay = null;
    super.reset();
    return this;
  }

  @Override
  public NotificationSettingsToggleModel spanSizeOverride(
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
  public NotificationSettingsToggleModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public NotificationSettingsToggleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NotificationSettingsToggleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsToggleModel id(Number... _epoxyIds) {
    super.id(_epoxyIds);
    return this;
  }

  @Override
  public NotificationSettingsToggleModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationSettingsToggleModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationSettingsToggleModel id(CharSequence id1, CharSequence... _epoxyIdsArray) {
    super.id(id1, _epoxyIdsArray);
    return this;
  }

  @Override
  public NotificationSettingsToggleModel id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }
}
