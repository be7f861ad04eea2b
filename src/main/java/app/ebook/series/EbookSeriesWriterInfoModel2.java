/*
 * Describes the writer-info row of a series screen as an Epoxy model, drawn with
 * item_ebook_series_writer_info. It holds an ebook item and a relay of SeeMoreAction and Integer
 * pairs. Setters record the change with onMutation and return this. addTo stores the model's hash,
 * and the pre-bind and post-bind hooks check that hash so edits after adding are caught. Both
 * fields and the bound listener's presence drive equals and hashCode.
 */
package app.ebook.series;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

/**
 * It implements GeneratedModel but no builder interface, so its setters are plain public methods.
 */
public class EbookSeriesWriterInfoModel2 extends app.ebook.series.EbookSeriesWriterInfoModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Compared only as null or non-null and cleared by reset; no method here sets it.
   */
  private OnModelBoundListener<app.ebook.series.EbookSeriesWriterInfoModel2, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash after adding; the pre-bind and post-bind validation compares against this
    // baseline.
    addWithDebugValidation(controller);
  }

  public EbookSeriesWriterInfoModel2 ebookInfoRelay(
      Relay<Pair<app.ebook.series.SeeMoreAction, Integer>> ebookInfoRelay) {
    // The relay is part of equals and hashCode, so setting one that is not equal to the old one
    // makes the row differ on the next diff.
    onMutation();
    this.ebookInfoRelay = ebookInfoRelay;
    return this;
  }

  /**
   * Like every setter, this belongs before the model is added to a controller, since onMutation
   * lets Epoxy flag later writes.
   */
  public EbookSeriesWriterInfoModel2 ebookItem(EbookCollectionItemDao ebookItem) {
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.ebook.series.EbookSeriesWriterInfoModel2)) return false;
    if (!super.equals(o)) return false;
    app.ebook.series.EbookSeriesWriterInfoModel2 that = (app.ebook.series.EbookSeriesWriterInfoModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    // Two models holding different ebookItem values compare unequal, so the row is rebound.
    if (ebookItem != null ? !ebookItem.equals(that.ebookItem) : that.ebookItem != null) {
      return false;
    }
    if (ebookInfoRelay != null ? !ebookInfoRelay.equals(that.ebookInfoRelay) : that.ebookInfoRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_series_writer_info;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a listener set this step adds 1, and the five later multiplications by 31 turn
    // that into a difference of 28629151 from the same model without one, before int wrapping.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // This matches equals by hashing the ebookItem value, or 0 when it is null.
    result = 31 * result + (ebookItem != null ? ebookItem.hashCode() : 0);
    result = 31 * result + (ebookInfoRelay != null ? ebookInfoRelay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EbookSeriesWriterInfoEpoxyModel_{"
        + "ebookItem=" + ebookItem
        + ", ebookInfoRelay=" + ebookInfoRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder holder, int position) {
    if (boundListener != null) {
      // Called before validation, so a listener that alters the model is caught by the check on
      // the next line.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EpoxyViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 reset() {
    // Clears the listener and both fields first, then lets the parent reset its own state.
    this.boundListener = null;
    ebookItem = null;
    ebookInfoRelay = null;
    super.reset();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    // Visibility hooks and unbind only forward to the parent.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 show() {
    super.show();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 id(long id) {
    // The id overloads forward to EpoxyModel.id and return this typed model so setters stay
    // chainable.
    super.id(id);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesWriterInfoModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }
}
