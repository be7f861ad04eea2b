/*
 * Wraps the inflated countdown date-time layout: a LinearLayout root holding twelve TextViews, so
 * callers can set texts without looking views up themselves. Either inflate overload inflates
 * R.layout.component_countdown_date_time without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind resolves every child by id and builds the instance through the
 * private constructor. All fields are final and set once, so a binding always points at the views
 * that existed when bind ran. If any child is absent, bind throws a NullPointerException naming
 * that id's resource.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentCountdownDateTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only at the final return, so a
   * root of another type gets past all twelve id checks and then fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four number fields (dayTimer, hourTimer, minuteTimer, secondTimer) come from tvDayTimer,
   * tvHourTimer, tvMinuteTimer and tvSecondTimer. None can be null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final TextView dayTimer;

  /**
   * The separators dotFirst, dotSecond and dotThird come from tvDotFirst, tvDotSecound and
   * tvDotThird. The second id is spelled differently from its field, so searching the layout for
   * one name will not find the other.
   */
  @NonNull
  public final TextView dotFirst;

  @NonNull
  public final TextView dotSecond;

  @NonNull
  public final TextView dotThird;

  @NonNull
  public final TextView hourTimer;

  @NonNull
  public final TextView minuteTimer;

  @NonNull
  public final TextView secondTimer;

  /**
   * Each subtitle field sits beside the timer of the same unit and comes from the matching
   * tvSubTitle…DateTime id. titleDateTime comes from tvTitleDateTime.
   */
  @NonNull
  public final TextView subTitleDayDateTime;

  @NonNull
  public final TextView subTitleHourDateTime;

  @NonNull
  public final TextView subTitleMinuteDateTime;

  @NonNull
  public final TextView subTitleSecondDateTime;

  @NonNull
  public final TextView titleDateTime;

  /**
   * Only bind calls this, passing arguments by position. Every parameter after the root is a
   * TextView, so swapping two arguments would still compile and would quietly point a field at the
   * wrong view.
   */
  private ComponentCountdownDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTimer, @NonNull TextView dotFirst, @NonNull TextView dotSecond,
      @NonNull TextView dotThird, @NonNull TextView hourTimer, @NonNull TextView minuteTimer,
      @NonNull TextView secondTimer, @NonNull TextView subTitleDayDateTime,
      @NonNull TextView subTitleHourDateTime, @NonNull TextView subTitleMinuteDateTime,
      @NonNull TextView subTitleSecondDateTime, @NonNull TextView titleDateTime) {
    this.rootView = rootView;
    this.dayTimer = dayTimer;
    this.dotFirst = dotFirst;
    this.dotSecond = dotSecond;
    this.dotThird = dotThird;
    this.hourTimer = hourTimer;
    this.minuteTimer = minuteTimer;
    this.secondTimer = secondTimer;
    this.subTitleDayDateTime = subTitleDayDateTime;
    this.subTitleHourDateTime = subTitleHourDateTime;
    this.subTitleMinuteDateTime = subTitleMinuteDateTime;
    this.subTitleSecondDateTime = subTitleSecondDateTime;
    this.titleDateTime = titleDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCountdownDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent LayoutParams to build from, so the root's
    // layout_* attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCountdownDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. The parent is still passed so
    // its LayoutParams type applies to the root's layout attributes. Attaching happens on the next
    // lines, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.component_countdown_date_time, parent, false);
    if (attachToParent) {
      // Runs before bind. If a child is then missing, the exception is thrown after the root has
      // already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCountdownDateTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Labeled block: each break jumps past the return with id still holding the id that failed.
    // For example, if tvHourTimer is absent, the first four lookups succeed, id becomes
    // R.id.tvHourTimer, the break fires and the message names that resource.
    missingId: {
      id = R.id.tvDayTimer;
      TextView dayTimer = ViewBindings.findChildViewById(rootView, id);
      if (dayTimer == null) {
        break missingId;
      }

      id = R.id.tvDotFirst;
      TextView dotFirst = ViewBindings.findChildViewById(rootView, id);
      if (dotFirst == null) {
        break missingId;
      }

      id = R.id.tvDotSecound;
      TextView dotSecond = ViewBindings.findChildViewById(rootView, id);
      if (dotSecond == null) {
        break missingId;
      }

      id = R.id.tvDotThird;
      TextView dotThird = ViewBindings.findChildViewById(rootView, id);
      if (dotThird == null) {
        break missingId;
      }

      id = R.id.tvHourTimer;
      TextView hourTimer = ViewBindings.findChildViewById(rootView, id);
      if (hourTimer == null) {
        break missingId;
      }

      id = R.id.tvMinuteTimer;
      TextView minuteTimer = ViewBindings.findChildViewById(rootView, id);
      if (minuteTimer == null) {
        break missingId;
      }

      id = R.id.tvSecondTimer;
      TextView secondTimer = ViewBindings.findChildViewById(rootView, id);
      if (secondTimer == null) {
        break missingId;
      }

      id = R.id.tvSubTitleDayDateTime;
      TextView subTitleDayDateTime = ViewBindings.findChildViewById(rootView, id);
      if (subTitleDayDateTime == null) {
        break missingId;
      }

      id = R.id.tvSubTitleHourDateTime;
      TextView subTitleHourDateTime = ViewBindings.findChildViewById(rootView, id);
      if (subTitleHourDateTime == null) {
        break missingId;
      }

      id = R.id.tvSubTitleMinuteDateTime;
      TextView subTitleMinuteDateTime = ViewBindings.findChildViewById(rootView, id);
      if (subTitleMinuteDateTime == null) {
        break missingId;
      }

      id = R.id.tvSubTitleSecondDateTime;
      TextView subTitleSecondDateTime = ViewBindings.findChildViewById(rootView, id);
      if (subTitleSecondDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitleDateTime;
      TextView titleDateTime = ViewBindings.findChildViewById(rootView, id);
      if (titleDateTime == null) {
        break missingId;
      }

      return new ComponentCountdownDateTimeBinding((LinearLayout) rootView, dayTimer, dotFirst,
          dotSecond, dotThird, hourTimer, minuteTimer, secondTimer, subTitleDayDateTime,
          subTitleHourDateTime, subTitleMinuteDateTime, subTitleSecondDateTime, titleDateTime);
    }
    // getResources().getResourceName gives the full "package:type/entry" name, so the message
    // shows which id was missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
