/*
 * Binds a loading-state layout whose root is a ConstraintLayout holding ten card children, each
 * wrapped in its own ItemCommentLikedUserLoadingStateBinding. Both inflate overloads load the
 * layout resource and end in bind, and callers holding an already inflated root can call bind
 * directly. bind looks up each card by id, wraps it as soon as it is found, and passes the root
 * plus all ten card bindings to the private constructor. If any card view is absent, bind throws a
 * NullPointerException naming the resource of the first missing id, so no instance exists with a
 * card left unfound. getRoot returns the same view bind received, cast to ConstraintLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentCommentLikedUserListLoadingStateBinding implements ViewBinding {
    /**
     * The card fields are declared in alphabetical order of their names rather than in card order:
     * eighth, fifth, first, fourth, ninth, second, seventh, sixth, tenth, third. The constructor
     * parameters and bind's lookups follow that same order, so the tenth constructor argument is
     * the third card. Keep all three lists in step when adding or reordering a card.
     */
    public final ItemCommentLikedUserLoadingStateBinding eighthCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding fifthCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding firstCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding fourthCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding ninthCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding secondCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding seventhCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding sixthCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding tenthCardBinding;
    public final ItemCommentLikedUserLoadingStateBinding thirdCardBinding;

    /**
     * Private, so instances come only from bind. The first argument becomes the root returned by
     * getRoot, and the ten card bindings map onto the fields purely by position.
     */
    private ComponentCommentLikedUserListLoadingStateBinding(ConstraintLayout constraintLayout, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding2, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding3, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding4, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding5, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding6, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding7, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding8, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding9, ItemCommentLikedUserLoadingStateBinding itemCommentLikedUserLoadingStateBinding10) {
        this.rootLayout = constraintLayout;
        this.eighthCardBinding = itemCommentLikedUserLoadingStateBinding;
        this.fifthCardBinding = itemCommentLikedUserLoadingStateBinding2;
        this.firstCardBinding = itemCommentLikedUserLoadingStateBinding3;
        this.fourthCardBinding = itemCommentLikedUserLoadingStateBinding4;
        this.ninthCardBinding = itemCommentLikedUserLoadingStateBinding5;
        this.secondCardBinding = itemCommentLikedUserLoadingStateBinding6;
        this.seventhCardBinding = itemCommentLikedUserLoadingStateBinding7;
        this.sixthCardBinding = itemCommentLikedUserLoadingStateBinding8;
        this.tenthCardBinding = itemCommentLikedUserLoadingStateBinding9;
        this.thirdCardBinding = itemCommentLikedUserLoadingStateBinding10;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Assigned once in the constructor and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Checks the cards one at a time, nesting one level per card, and binds each card view before
     * looking up the next. When a lookup fails, control drops into the matching else branch, which
     * stores that card's id for the exception thrown at the end.
     */
    public static ComponentCommentLikedUserListLoadingStateBinding bind(View view) {
        // id starts as the eighth card's id because no else branch exists for this first check. If
        // the eighth card is missing, the throw at the end reports it directly.
        int id = R.id.eighthCard;
        View eighthCardView = ViewBindings.findChildViewById(view, id);
        if (eighthCardView != null) {
            ItemCommentLikedUserLoadingStateBinding eighthCard = ItemCommentLikedUserLoadingStateBinding.bind(eighthCardView);
            int fifthCardId = R.id.fifthCard;
            View fifthCardView = ViewBindings.findChildViewById(view, fifthCardId);
            if (fifthCardView != null) {
                ItemCommentLikedUserLoadingStateBinding fifthCard = ItemCommentLikedUserLoadingStateBinding.bind(fifthCardView);
                int firstCardId = R.id.firstCard;
                View firstCardView = ViewBindings.findChildViewById(view, firstCardId);
                if (firstCardView != null) {
                    ItemCommentLikedUserLoadingStateBinding firstCard = ItemCommentLikedUserLoadingStateBinding.bind(firstCardView);
                    int fourthCardId = R.id.fourthCard;
                    View fourthCardView = ViewBindings.findChildViewById(view, fourthCardId);
                    if (fourthCardView != null) {
                        ItemCommentLikedUserLoadingStateBinding fourthCard = ItemCommentLikedUserLoadingStateBinding.bind(fourthCardView);
                        int ninthCardId = R.id.ninthCard;
                        View ninthCardView = ViewBindings.findChildViewById(view, ninthCardId);
                        if (ninthCardView != null) {
                            ItemCommentLikedUserLoadingStateBinding ninthCard = ItemCommentLikedUserLoadingStateBinding.bind(ninthCardView);
                            int secondCardId = R.id.secondCard;
                            View secondCardView = ViewBindings.findChildViewById(view, secondCardId);
                            if (secondCardView != null) {
                                ItemCommentLikedUserLoadingStateBinding secondCard = ItemCommentLikedUserLoadingStateBinding.bind(secondCardView);
                                int seventhCardId = R.id.seventhCard;
                                View seventhCardView = ViewBindings.findChildViewById(view, seventhCardId);
                                if (seventhCardView != null) {
                                    ItemCommentLikedUserLoadingStateBinding seventhCard = ItemCommentLikedUserLoadingStateBinding.bind(seventhCardView);
                                    int sixthCardId = R.id.sixthCard;
                                    View sixthCardView = ViewBindings.findChildViewById(view, sixthCardId);
                                    if (sixthCardView != null) {
                                        ItemCommentLikedUserLoadingStateBinding sixthCard = ItemCommentLikedUserLoadingStateBinding.bind(sixthCardView);
                                        int tenthCardId = R.id.tenthCard;
                                        View tenthCardView = ViewBindings.findChildViewById(view, tenthCardId);
                                        if (tenthCardView != null) {
                                            ItemCommentLikedUserLoadingStateBinding tenthCard = ItemCommentLikedUserLoadingStateBinding.bind(tenthCardView);
                                            int thirdCardId = R.id.thirdCard;
                                            View thirdCardView = ViewBindings.findChildViewById(view, thirdCardId);
                                            if (thirdCardView != null) {
                                                // The third card is bound inline as the last
                                                // constructor argument. The cast of the root to
                                                // ConstraintLayout throws ClassCastException if the
                                                // layout's root is some other view type.
                                                return new ComponentCommentLikedUserListLoadingStateBinding((ConstraintLayout) view, eighthCard, fifthCard, firstCard, fourthCard, ninthCard, secondCard, seventhCard, sixthCard, tenthCard, ItemCommentLikedUserLoadingStateBinding.bind(thirdCardView));
                                            }
                                            id = thirdCardId;
                                        } else {
                                            id = tenthCardId;
                                        }
                                    } else {
                                        id = sixthCardId;
                                    }
                                } else {
                                    id = seventhCardId;
                                }
                            } else {
                                id = secondCardId;
                            }
                        } else {
                            id = ninthCardId;
                        }
                    } else {
                        id = fourthCardId;
                    }
                } else {
                    id = firstCardId;
                }
            } else {
                id = fifthCardId;
            }
        }
        // getResourceName converts the numeric id into its full resource name so the message
        // identifies the child by name rather than by a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ComponentCommentLikedUserListLoadingStateBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root's layout parameters are not
        // resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    public static ComponentCommentLikedUserListLoadingStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so LayoutInflater returns the new
        // root itself rather than the parent. viewGroup is still passed so that the root's layout
        // parameters are generated for that parent.
        View inflate = layoutInflater.inflate(R.layout.component_comment_liked_user_list_loading_state, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the view has been added. If a child is missing, the exception is thrown
        // while the inflated view stays attached to viewGroup.
        return bind(inflate);
    }
}
