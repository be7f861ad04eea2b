/*
 * Wraps the search history header model for Epoxy, letting a controller set a tab type, a title
 * and a Boolean relay through chained setters. type and title are written as fields. The
 * delete-all relay is held by the superclass and reached only through its getter and setter.
 * equals, hashCode and toString all read these same three values, so the header is rebound when
 * any of them changes by its own equals. Both bind hooks check that the state recorded at addTo
 * still holds.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;
import app.searchhistory.SearchHistoryTab;

/**
 * Epoxy model for {@link SearchHistoryHeaderModel} with fluent setters.
 */
public class SearchHistoryHeaderModel2 extends SearchHistoryHeaderModel implements GeneratedModel<EpoxyViewBindingHolder> {

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;

    // The other model must first match in superclass state and in whether a bound listener is set
    // before the header fields are compared.
    if (!(o instanceof SearchHistoryHeaderModel2)) {return false;}
    if (!super.equals(o)) {
      return false;
    }
    SearchHistoryHeaderModel2 that = (SearchHistoryHeaderModel2) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    // type is compared with equals, so a null type only equals another null type.
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // The relay is read through the getter on both sides because the superclass stores it.
    if (getSearchHistoryDeleteAllRelay() != null ? !getSearchHistoryDeleteAllRelay().equals(that.getSearchHistoryDeleteAllRelay()) : that.getSearchHistoryDeleteAllRelay() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same values as equals in the same order, starting from the superclass hash, so
    // equal headers hash alike.
    int _result = super.hashCode();
    _result = 31 * _result + (modelBoundListener != null ? 1 : 0);
    // unbind and visibility listeners are not kept, so they always hash as absent
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (type != null ? type.hashCode() : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (getSearchHistoryDeleteAllRelay() != null ? getSearchHistoryDeleteAllRelay().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SearchHistoryHeaderModel_{"
        + "type=" + type
        + ", title=" + title
        + ", searchHistoryDeleteAllRelay=" + getSearchHistoryDeleteAllRelay()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default resource for the header, replaced if layout(int) is called.
    return R.layout.item_search_history_header;
  }

  private OnModelBoundListener<SearchHistoryHeaderModel2, EpoxyViewBindingHolder> modelBoundListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder modelView, EpoxyViewBindingHolder object,
      final int position) {
    // Throws through Epoxy when the model's state differs from what addTo recorded, so edits must
    // happen before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model's state right after it is added, so that the pre- and post-bind checks
    // have something to compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    // The listener, if any, runs after the view is bound and before the final check that the bind
    // did not change the model.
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
  public SearchHistoryHeaderModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 show() {
    super.show();
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 layout(int v) {
    super.layout(v);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

  public SearchHistoryHeaderModel2 type(SearchHistoryTab type) {
    onMutation();
    this.type = type;
    return this;
  }

  public SearchHistoryHeaderModel2 title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public SearchHistoryHeaderModel2 searchHistoryDeleteAllRelay(
      Relay<Boolean> searchHistoryDeleteAllRelay) {
    // The mutation check runs before the superclass setter stores the relay.
    onMutation();
    super.setSearchHistoryDeleteAllRelay(searchHistoryDeleteAllRelay);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 reset() {
    modelBoundListener = null;
    type = null;
    title = null;
    // The relay lives in the superclass, so it is cleared through its setter rather than through a
    // field.
    super.setSearchHistoryDeleteAllRelay(null);
    super.reset();
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchHistoryHeaderModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

}
