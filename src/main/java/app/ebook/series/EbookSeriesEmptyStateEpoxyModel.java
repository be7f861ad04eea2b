/*
 * Describes the empty-state row of the ebook series list, whose only field is a relay that carries
 * bookshelf navigation events. The controller sets the relay through emptyStateRelay, which calls
 * onMutation first, then adds the model with addTo; from then on the pre- and post-bind hooks
 * check that its hash has not changed. equals and hashCode cover the listener's presence and the
 * relay, so a relay that is not equal makes the row compare as changed. The view comes from
 * item_ebook_series_empty_state unless another layout is set.
 */
package app.ebook.series;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;

public class EbookSeriesEmptyStateEpoxyModel extends EbookSeriesEmptyStateModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Post-bind callback; only whether it is set matters to equals and hashCode, and reset sets it
   * to null.
   */
  private OnModelBoundListener<EbookSeriesEmptyStateEpoxyModel, EpoxyViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state just after it is added, the baseline for the later bind-time
    // checks.
    addWithDebugValidation(controller);
  }

  public EbookSeriesEmptyStateEpoxyModel emptyStateRelay(
      Relay<BookshelfNavigation> emptyStateRelay) {
    // Checked before the assignment, so the relay of a model already added cannot change without
    // Epoxy seeing the call.
    onMutation();
    this.emptyStateRelay = emptyStateRelay;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EbookSeriesEmptyStateEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EbookSeriesEmptyStateEpoxyModel that = (EbookSeriesEmptyStateEpoxyModel) o;
    // Only the listener's presence is compared, so two models with different listeners but equal
    // relays are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (this.emptyStateRelay != null ? !this.emptyStateRelay.equals(that.emptyStateRelay) : that.emptyStateRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_series_empty_state;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a parent hash of 1, a listener set and a null relay, the steps give 32, 992, 30752,
    // 953312 and finally 29552672; the three zero terms depend on no field.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (emptyStateRelay != null ? emptyStateRelay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EbookSeriesEmptyStateEpoxyModel_{"
        + "emptyStateRelay=" + emptyStateRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs the listener first so the following check also sees any change it made.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final EpoxyViewBindingHolder object, final int position) {
    // Fails when the model's hash differs from the one recorded in addTo, which happens when
    // emptyStateRelay is set after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This and the other builder-style overrides delegate and return this typed as the empty-state
   * model, keeping chains typed.
   */
  @Override
  public EbookSeriesEmptyStateEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    // Drops the relay as well, so a reused model holds no reference to an old relay.
    emptyStateRelay = null;
    super.reset();
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  public EbookSeriesEmptyStateEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EbookSeriesEmptyStateEpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
