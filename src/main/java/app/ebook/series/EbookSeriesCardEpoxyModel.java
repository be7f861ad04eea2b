/*
 * Describes one ebook series card for an Epoxy list, holding the ebook item, its type string and a
 * relay that carries card actions paired with a view state. Each setter calls onMutation before
 * writing its field and returns the model, so a controller chains the id and fields and then adds
 * the card with addTo. Epoxy compares models through equals and hashCode to decide whether a card
 * needs rebinding. The pre- and post-bind hooks check that nothing changed the model after it was
 * added.
 */
package app.ebook.series;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesCardViewState;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

public class EbookSeriesCardEpoxyModel extends EbookSeriesCardModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Callback invoked in handlePostBind after each bind; reset sets it back to null.
   */
  private OnModelBoundListener<EbookSeriesCardEpoxyModel, EpoxyViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then records its state, which the
    // later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public EbookSeriesCardEpoxyModel ebookItem(EbookCollectionItemDao ebookItem) {
    // onMutation runs before the write so Epoxy can reject a change to a model already added; if
    // that check throws, the field keeps its old value.
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  public EbookSeriesCardEpoxyModel ebookSeriesRelay(
      Relay<Pair<EbookSeriesCardAction, EbookSeriesCardViewState>> ebookSeriesRelay) {
    // Same order as ebookItem: check first, then assign; a null relay is accepted and later equals
    // only another null relay.
    onMutation();
    this.ebookSeriesRelay = ebookSeriesRelay;
    return this;
  }

  public EbookSeriesCardEpoxyModel ebookType(String ebookType) {
    // A null type is allowed; equals treats two null types as equal and hashCode gives it 0.
    onMutation();
    this.ebookType = ebookType;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also admits subclasses, and super.equals then compares what the parent
    // types hold before any card field is looked at.
    if (!(o instanceof EbookSeriesCardEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EbookSeriesCardEpoxyModel that = (EbookSeriesCardEpoxyModel) o;
    // The listener is compared only as null or non-null; ebookItem by value, so a card given
    // another item is rebound.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Field checks are null-safe: two nulls match, and a null against a value does not.
    if (ebookItem != null ? !ebookItem.equals(that.ebookItem) : that.ebookItem != null) {
      return false;
    }
    if (ebookType != null ? !ebookType.equals(that.ebookType) : that.ebookType != null) {
      return false;
    }
    if (ebookSeriesRelay != null ? !ebookSeriesRelay.equals(that.ebookSeriesRelay) : that.ebookSeriesRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when no layout resource has been set through layout(int).
    return com.ixvotix.apps.R.layout.item_ebook_series_card;
  }

  @Override
  public int hashCode() {
    // Starts from the parent's hash and folds in each term as 31 * result + term; for example, a
    // parent hash of 1 with a listener set gives 32 after the first step.
    int result = super.hashCode();
    // Mirrors equals: the listener adds only 1 or 0, ebookItem its own hash. The constant terms
    // never vary the hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (ebookItem != null ? ebookItem.hashCode() : 0);
    result = 31 * result + (ebookType != null ? ebookType.hashCode() : 0);
    result = 31 * result + (ebookSeriesRelay != null ? ebookSeriesRelay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three fields, then appends the parent's own text.
    return "EbookSeriesCardEpoxyModel_{"
        + "ebookItem=" + ebookItem
        + ", ebookType=" + ebookType
        + ", ebookSeriesRelay=" + ebookSeriesRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // The listener runs before the validation, so a listener that changes the model's state is
    // caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final EpoxyViewBindingHolder object, final int position) {
    // Compares the current hash with the one recorded by addWithDebugValidation and fails if a
    // setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookSeriesCardEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel reset() {
    // Clears the listener and all three fields before the parent reset, so a reused model keeps no
    // card data.
    onModelBoundListener_epoxyGeneratedModel = null;
    ebookItem = null;
    ebookType = null;
    ebookSeriesRelay = null;
    super.reset();
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // This override and those like it only delegate and narrow the return type, so chained calls
    // keep the card model type.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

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
  public EbookSeriesCardEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EbookSeriesCardEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel id(long id) {
    // Each id overload forwards to the parent, which turns the given numbers or keys into the
    // model id, then returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EbookSeriesCardEpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
