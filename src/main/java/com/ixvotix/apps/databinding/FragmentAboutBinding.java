/*
 * Gives typed access to the about screen's layout: an icon, a text view, a top RelativeLayout and
 * a version button, all found beneath a RelativeLayout root. inflate creates the view tree and
 * passes it to bind, which resolves each required child by ID in a fixed order and builds the
 * binding only when every one is present. A missing child ends the lookup early and becomes a
 * NullPointerException naming that ID, so a layout that drops or renames one of these IDs fails
 * here at bind time rather than later on first use.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutAppMainIcon;

  @NonNull
  public final TextView aboutAppMainText;

  @NonNull
  public final RelativeLayout aboutAppTop;

  @NonNull
  public final Button aboutAppVersionBtn;

  /**
   * Holds the same object as rootView under a second name, so changing one changes what both
   * report.
   */
  @NonNull
  public final RelativeLayout relaAbout;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutAppMainIcon, @NonNull TextView aboutAppMainText,
      @NonNull RelativeLayout aboutAppTop, @NonNull Button aboutAppVersionBtn,
      @NonNull RelativeLayout relaAbout) {
    this.rootView = rootView;
    this.aboutAppMainIcon = aboutAppMainIcon;
    this.aboutAppMainText = aboutAppMainText;
    this.aboutAppTop = aboutAppTop;
    this.aboutAppVersionBtn = aboutAppVersionBtn;
    this.relaAbout = relaAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent only after inflation, and a null parent
    // then fails at addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; for
    // example, if the icon is found but the main text is not, id equals R.id.about_app_main_text
    // and the top layout and button are never searched.
    missingId: {
      id = R.id.about_app_main_icon;
      ImageView aboutAppMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppMainIcon == null) {
        break missingId;
      }

      id = R.id.about_app_main_text;
      TextView aboutAppMainText = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppMainText == null) {
        break missingId;
      }

      id = R.id.about_app_top;
      RelativeLayout aboutAppTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppTop == null) {
        break missingId;
      }

      id = R.id.about_app_version_btn;
      Button aboutAppVersionBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppVersionBtn == null) {
        break missingId;
      }

      // The root itself serves as relaAbout, so no lookup is needed and it cannot be reported as
      // missing.
      RelativeLayout relaAbout = (RelativeLayout) rootView;

      return new FragmentAboutBinding((RelativeLayout) rootView, aboutAppMainIcon, aboutAppMainText,
          aboutAppTop, aboutAppVersionBtn, relaAbout);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name so
    // the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
