/*
 * Declares the data-binding class for the item_pack_chapter_list layout, with thirty-three view
 * references and two bindable variables, a DonationProduct and a CoverActionsHandler. The class is
 * abstract, so any instance returned by inflate or bind is of a subclass that implements setItem
 * and setActionHandler. Creation goes through ViewDataBinding's inflateInternal or bind, keyed by
 * the layout id. The non-deprecated overloads supply DataBindingUtil's default component and
 * delegate to the overloads that take a component explicitly.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.model.DonationProduct;

public abstract class ItemPackChapterListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final Guideline guidelineFourth;

  @NonNull
  public final Guideline guidelineFifth;

  @NonNull
  public final Guideline guidelineSixth;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final MaterialTextView textSeven;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  /**
   * Protected holders for the layout's two variables, readable by the implementing subclass;
   * nothing in this class assigns them.
   */
  protected DonationProduct mItem;

  protected CoverActionsHandler mActionHandler;

  /**
   * Protected, for use by the implementing subclass. The component, root and _localFieldCount go
   * to ViewDataBinding before any view field is set.
   */
  protected ItemPackChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Group group, Guideline guidelineFirst, Guideline guidelineSecond,
      Guideline guidelineThird, Guideline guidelineFourth, Guideline guidelineFifth,
      Guideline guidelineSixth, AppCompatImageView imageOne, AppCompatImageView imageTwo,
      AppCompatImageView imageThree, AppCompatImageView imageFour, ShapeableImageView thumbnail,
      AppCompatImageView imageFive, ConstraintLayout containerOne, ConstraintLayout containerTwo,
      MaterialTextView textOne, MaterialTextView textTwo, MaterialTextView textThree,
      MaterialTextView textFour, MaterialTextView textFive, TextView labelOne, TextView labelTwo,
      TextView labelThree, MaterialTextView textSix, TextView labelFour, TextView labelFive,
      TextView labelSix, MaterialTextView textSeven, View viewOne, View viewTwo, View viewThree,
      View viewFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.group = group;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.guidelineFourth = guidelineFourth;
    this.guidelineFifth = guidelineFifth;
    this.guidelineSixth = guidelineSixth;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.thumbnail = thumbnail;
    this.imageFive = imageFive;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.textSix = textSix;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.textSeven = textSeven;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
  }

  /**
   * Abstract, and the parameter is marked nullable; how the item reaches the views is left to the
   * implementing subclass.
   */
  public abstract void setItem(@Nullable DonationProduct item);

  public abstract void setActionHandler(@Nullable CoverActionsHandler actionHandler);

  @NonNull
  public static ItemPackChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no container-derived layout params;
    // the type argument makes the result this binding type.
    return ViewDataBinding.<ItemPackChapterListBinding>inflateInternal(inflater, R.layout.item_pack_chapter_list, null, false, component);
  }

  @NonNull
  public static ItemPackChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes above, attachToRoot is passed into the inflation call itself
    // instead of being handled by a separate addView.
    return ViewDataBinding.<ItemPackChapterListBinding>inflateInternal(inflater, R.layout.item_pack_chapter_list, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ItemPackChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackChapterListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by the layout id. The result is then cast to this
    // type, so the view must come from a layout whose binding is this class.
    return (ItemPackChapterListBinding)bind(component, view, R.layout.item_pack_chapter_list);
  }
}
