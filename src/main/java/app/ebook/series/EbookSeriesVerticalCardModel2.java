/*
 * Describes one vertical series card in an Epoxy list, drawn with item_ebook_series_vertical_card.
 * It holds an ebook item, a subtitle, and a relay of EbookCardTarget values paired with
 * EbookSeriesCardViewState. Setters call onMutation and return this for chaining. addTo stores the
 * model's hash, and the bind hooks compare against it to catch later changes. equals and hashCode
 * cover the same three fields plus whether a bound listener is set, which keeps diffing and that
 * check consistent.
 */
package app.ebook.series;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesCardViewState;
import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

public class EbookSeriesVerticalCardModel2 extends app.ebook.series.EbookSeriesVerticalCardModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only reset assigns it here; equality looks only at whether it is null.
   */
  private OnModelBoundListener<app.ebook.series.EbookSeriesVerticalCardModel2, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: the stored hash is the baseline that handlePreBind and
    // handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  public EbookSeriesVerticalCardModel2 ebookItem(EbookCollectionItemDao ebookItem) {
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  /**
   * The relay takes part in equals and hashCode, so setting one that is not equal to the old one
   * makes the row count as changed on the next diff.
   */
  public EbookSeriesVerticalCardModel2 ebookRecommendedRelay(
      Relay<Pair<app.ebook.series.EbookCardTarget, EbookSeriesCardViewState>> ebookRecommendedRelay) {
    onMutation();
    this.ebookRecommendedRelay = ebookRecommendedRelay;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.ebook.series.EbookSeriesVerticalCardModel2)) return false;
    if (!super.equals(o)) return false;
    app.ebook.series.EbookSeriesVerticalCardModel2 that = (app.ebook.series.EbookSeriesVerticalCardModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    // ebookItem is compared by value, so replacing one item with another makes the models differ.
    if (ebookItem != null ? !ebookItem.equals(that.ebookItem) : that.ebookItem != null) {
      return false;
    }
    // subtitle is the field behind the titleType setter.
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (ebookRecommendedRelay != null ? !ebookRecommendedRelay.equals(that.ebookRecommendedRelay) : that.ebookRecommendedRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_series_vertical_card;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // Three constant slots that only shift the running value by 31 each, placing the field hashes
    // that follow.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // This matches equals: ebookItem adds its own hash when present and 0 when absent.
    result = 31 * result + (ebookItem != null ? ebookItem.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (ebookRecommendedRelay != null ? ebookRecommendedRelay.hashCode() : 0);
    return result;
  }

  /**
   * Writes subtitle, not a field named titleType; toString prints it under the titleType label
   * too.
   */
  public app.ebook.series.EbookSeriesVerticalCardModel2 titleType(String titleType) {
    onMutation();
    this.subtitle = titleType;
    return this;
  }

  @Override
  public String toString() {
    return "EbookSeriesVerticalCardEpoxyModel_{"
        + "ebookItem=" + ebookItem
        + ", titleType=" + subtitle
        + ", ebookRecommendedRelay=" + ebookRecommendedRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after any bound listener, so edits made by the listener or during the bind are reported
    // with this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EpoxyViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 reset() {
    // Every field this class adds is cleared before super.reset, so a reused model starts without
    // the previous item, subtitle or relay.
    this.boundListener = null;
    ebookItem = null;
    subtitle = null;
    ebookRecommendedRelay = null;
    super.reset();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    // Visibility hooks and unbind pass straight to the parent, so any behaviour for them lives
    // there.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 show() {
    super.show();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 id(long id) {
    // Every id overload returns this type so chained calls keep access to ebookItem, titleType and
    // ebookRecommendedRelay.
    super.id(id);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesVerticalCardModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }
}
