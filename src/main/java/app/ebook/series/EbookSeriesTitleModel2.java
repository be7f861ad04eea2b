/*
 * Describes one series-title row for an Epoxy list. Chained setters fill a title, a novel title, a
 * novel id, two flags and a see-all relay on the parent model, and the row is drawn with
 * item_ebook_series_title. Each setter calls onMutation before writing. addTo records the model's
 * state once it joins a controller, and handlePreBind and handlePostBind compare against that
 * state around binding. Since that check and Epoxy's diffing both rely on equals and hashCode,
 * every field the row shows has to appear in both.
 */
package app.ebook.series;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

public class EbookSeriesTitleModel2 extends app.ebook.series.EbookSeriesTitleModel implements GeneratedModel<EpoxyViewBindingHolder>, app.ebook.series.EbookSeriesSeeAllModelBuilder {
  /**
   * Only whether it is null counts in equals and hashCode; within this class only reset assigns
   * it, and only to clear it.
   */
  private OnModelBoundListener<app.ebook.series.EbookSeriesTitleModel2, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then stores its current hash so
    // later checks can spot changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.ebook.series.EbookSeriesTitleModel2)) return false;
    if (!super.equals(o)) return false;
    app.ebook.series.EbookSeriesTitleModel2 that = (app.ebook.series.EbookSeriesTitleModel2) o;
    // Listeners are compared only by being set or not, so two different non-null listeners pass
    // this check.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (novelTitle != null ? !novelTitle.equals(that.novelTitle) : that.novelTitle != null) {
      return false;
    }
    // novelId is read through its getter because this class writes it only through setNovelId on
    // the parent.
    if (getNovelId() != that.getNovelId()) {
      return false;
    }
    if (showSeeMore != that.showSeeMore) {
      return false;
    }
    if (showFullEbook != that.showFullEbook) {
      return false;
    }
    if (ebookSeeAllRelay != null ? !ebookSeeAllRelay.equals(that.ebookSeeAllRelay) : that.ebookSeeAllRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_ebook_series_title;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // These three steps add nothing of their own but still multiply by 31, so they fix the slot
    // each later field lands in.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (novelTitle != null ? novelTitle.hashCode() : 0);
    result = 31 * result + getNovelId();
    // Example: two models that differ only in showSeeMore add 1 versus 0 here, and the two
    // following multiplications by 31 widen that to a difference of 961, before int overflow wraps
    // the total.
    result = 31 * result + (showSeeMore ? 1 : 0);
    result = 31 * result + (showFullEbook ? 1 : 0);
    result = 31 * result + (ebookSeeAllRelay != null ? ebookSeeAllRelay.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels isShowAll and isSeriesSample follow the setter names, not the fields: they print
    // showSeeMore and showFullEbook.
    return "EbookSeriesTitleEpoxyModel_{"
        + "title=" + title
        + ", novelTitle=" + novelTitle
        + ", novelId=" + getNovelId()
        + ", isShowAll=" + showSeeMore
        + ", isSeriesSample=" + showFullEbook
        + ", ebookSeeAllRelay=" + ebookSeeAllRelay
        + "}"
        + super.toString();
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 ebookSeeAllRelay(
      Relay<Pair<String, Integer>> ebookSeeAllRelay) {
    // onMutation runs before the write so Epoxy can report a change made after the model was added
    // to a controller.
    onMutation();
    this.ebookSeeAllRelay = ebookSeeAllRelay;
    return this;
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder holder, int position) {
    if (boundListener != null) {
      // The listener runs before the check, so any change it makes to the model is reported by the
      // validation that follows.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EpoxyViewBindingHolder holder, int position) {
    // Compares the hash stored by addTo with the current one, catching edits made between adding
    // and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 isSeriesSample(boolean isSeriesSample) {
    onMutation();
    this.showFullEbook = isSeriesSample;
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 isShowAll(boolean isShowAll) {
    onMutation();
    this.showSeeMore = isShowAll;
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 novelId(int novelId) {
    onMutation();
    super.setNovelId(novelId);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 novelTitle(String novelTitle) {
    onMutation();
    this.novelTitle = novelTitle;
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 reset() {
    // Subclass fields are cleared before super.reset runs; novelId is an int, so it goes back to 0
    // through the parent's setter.
    this.boundListener = null;
    title = null;
    novelTitle = null;
    super.setNovelId(0);
    showSeeMore = false;
    showFullEbook = false;
    ebookSeeAllRelay = null;
    super.reset();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    // Visibility hooks and unbind only forward to the parent, so any behaviour for them lives
    // there.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 show() {
    super.show();
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 id(long id) {
    // Each id overload hands its keys to EpoxyModel.id, which turns them into the long id used to
    // match rows across updates, and returns this type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public app.ebook.series.EbookSeriesTitleModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }
}
