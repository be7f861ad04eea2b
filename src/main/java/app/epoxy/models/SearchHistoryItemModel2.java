/*
 * Wraps the search history item model for Epoxy, letting a controller attach a history item and
 * two relays that carry a search type and a string. Each setter runs onMutation before storing its
 * value on an inherited field. reset clears all three fields and the bound listener. equals and
 * hashCode treat the item only as present or absent, while both relays are compared by their own
 * equals. Both bind hooks check that this state has not changed since addTo recorded it.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.searchHistory.SearchType;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;
import app.search.SearchHistoryItem;

import kotlin.Pair;

/**
 * Epoxy model for {@link SearchHistoryItemModel} with fluent setters.
 */
public class SearchHistoryItemModel2 extends SearchHistoryItemModel implements GeneratedModel<EpoxyViewBindingHolder> {

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;

    // Equality needs a matching superclass state first, then the listener and item checks below.
    if (!(o instanceof SearchHistoryItemModel2)) {return false;}
    if (!super.equals(o)) {
      return false;
    }
    SearchHistoryItemModel2 that = (SearchHistoryItemModel2) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    // Only null versus non-null is compared here. Two models holding different non-null items are
    // therefore equal, and replacing one item with another produces no rebind.
    if ((item == null) != (that.item == null)) {
      return false;
    }
    // Each relay is compared by its own equals in its own slot, so the two relays cannot stand in
    // for each other.
    if (searchHistoryRelay != null ? !searchHistoryRelay.equals(that.searchHistoryRelay) : that.searchHistoryRelay != null) {
      return false;
    }
    if (searchHistoryDeleteItemRelay != null ? !searchHistoryDeleteItemRelay.equals(that.searchHistoryDeleteItemRelay) : that.searchHistoryDeleteItemRelay != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: the item adds 1 when present and 0 when absent, never its own hash. For
    // example, two models that differ only in which non-null item they hold get the same hash.
    int _result = super.hashCode();
    _result = 31 * _result + (modelBoundListener != null ? 1 : 0);
    // unbind and visibility listeners are not kept, so they always hash as absent
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (item != null ? 1 : 0);
    _result = 31 * _result + (searchHistoryRelay != null ? searchHistoryRelay.hashCode() : 0);
    _result = 31 * _result + (searchHistoryDeleteItemRelay != null ? searchHistoryDeleteItemRelay.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SearchHistoryItemModel_{"
        + "item=" + item
        + ", searchHistoryRelay=" + searchHistoryRelay
        + ", searchHistoryDeleteItemRelay=" + searchHistoryDeleteItemRelay
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default row resource, used unless layout(int) sets another.
    return R.layout.item_search_history;
  }

  private OnModelBoundListener<SearchHistoryItemModel2, EpoxyViewBindingHolder> modelBoundListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder modelView, EpoxyViewBindingHolder object,
      final int position) {
    // Throws through Epoxy if the state recorded at addTo has changed before binding. The item
    // counts toward that state only by its presence.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Recording happens after super.addTo has added the model, so later checks compare against the
    // state as it was added.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    // The optional listener receives the bound holder and position before the check that binding
    // left the model unchanged.
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public SearchHistoryItemModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchHistoryItemModel2 show() {
    super.show();
    return this;
  }

  @Override
  public SearchHistoryItemModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchHistoryItemModel2 layout(int v) {
    super.layout(v);
    return this;
  }

  @Override
  public SearchHistoryItemModel2 spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, EpoxyViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public SearchHistoryItemModel2 item(SearchHistoryItem item) {
    // onMutation runs before the store so that Epoxy can reject edits to a model already added to
    // a controller.
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Both relay setters take the same Pair<SearchType, String> payload type, so passing them in
   * swapped order still compiles
   */
  public SearchHistoryItemModel2 searchHistoryRelay(
      Relay<Pair<SearchType, String>> searchHistoryRelay) {
    onMutation();
    this.searchHistoryRelay = searchHistoryRelay;
    return this;
  }

  /**
   * Stored separately from searchHistoryRelay; the two setters differ only in which field they
   * write.
   */
  public SearchHistoryItemModel2 searchHistoryDeleteItemRelay(
      Relay<Pair<SearchType, String>> searchHistoryDeleteItemRelay) {
    onMutation();
    this.searchHistoryDeleteItemRelay = searchHistoryDeleteItemRelay;
    return this;
  }

  @Override
  public SearchHistoryItemModel2 reset() {
    modelBoundListener = null;
    item = null;
    searchHistoryRelay = null;
    searchHistoryDeleteItemRelay = null;
    super.reset();
    return this;
  }

  @Override
  public SearchHistoryItemModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchHistoryItemModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchHistoryItemModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchHistoryItemModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchHistoryItemModel2 id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchHistoryItemModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

}
