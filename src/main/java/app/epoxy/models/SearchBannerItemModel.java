/*
 * Wraps the banner model for Epoxy, letting a controller set a promote item, a banner count and a
 * string relay through chained setters. item and bannerRelay are written directly as fields.
 * totalBanner lives in the superclass and is reached through getTotalBanner and setTotalBanner.
 * equals and hashCode cover exactly these three values plus the superclass state and whether a
 * listener is present. Both bind hooks check that this state has not changed since addTo recorded
 * it.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import com.jakewharton.rxrelay3.Relay;

/**
 * Epoxy model for {@link BannerModel} with fluent setters.
 */
public class SearchBannerItemModel extends BannerModel implements GeneratedModel<EpoxyViewBindingHolder> {

  /**
   * Only the presence of a bound listener counts here, not its identity, so two models with
   * different listeners can still be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;

    if (!(o instanceof SearchBannerItemModel)) {return false;}
    if (!super.equals(o)) {
      return false;
    }
    SearchBannerItemModel that = (SearchBannerItemModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    // item is compared with its own equals, so replacing one banner item with another rebinds the view
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // The total is a primitive int, so it is compared with != rather than equals.
    if (getTotalBanner() != that.getTotalBanner()) {return false;}
    // bannerRelay is compared with its own equals, like item
    if (bannerRelay != null ? !bannerRelay.equals(that.bannerRelay) : that.bannerRelay != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows the same field order as equals. For example, with everything else fixed,
    // raising totalBanner from 3 to 4 raises the result by 31, because one more multiply-by-31
    // step follows it for bannerRelay.
    int _result = super.hashCode();
    _result = 31 * _result + (modelBoundListener != null ? 1 : 0);
    // unbind and visibility listeners are not kept, so they always hash as absent
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    _result = 31 * _result + getTotalBanner();
    _result = 31 * _result + (bannerRelay != null ? bannerRelay.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SearchBannerItemModel_{"
        + "item=" + item
        + ", totalBanner=" + getTotalBanner()
        + ", bannerRelay=" + bannerRelay
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not picked a different resource.
    return R.layout.item_banner;
  }

  private OnModelBoundListener<SearchBannerItemModel, EpoxyViewBindingHolder> modelBoundListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder modelView, EpoxyViewBindingHolder object,
      final int position) {
    // Throws through Epoxy if the state hashed at addTo no longer matches, which catches changes
    // made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Called after super.addTo so that the state is recorded for the model as it was added.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    // The optional listener gets this model, the holder and the adapter position. The post-bind
    // check then catches any change the bind made.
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
  public SearchBannerItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchBannerItemModel show() {
    super.show();
    return this;
  }

  @Override
  public SearchBannerItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchBannerItemModel layout(int v) {
    super.layout(v);
    return this;
  }

  @Override
  public SearchBannerItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

  /**
   * item is the promote data the view shows, and setting it runs the same mutation check as every
   * setter here.
   */
  public SearchBannerItemModel item( BannerPromoteItemDao item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SearchBannerItemModel bannerRelay(Relay<String> bannerRelay) {
    onMutation();
    this.bannerRelay = bannerRelay;
    return this;
  }

  @Override
  public SearchBannerItemModel reset() {
    modelBoundListener = null;
    item = null;
    // The superclass owns totalBanner, so reset clears it through the setter to 0, the int
    // default, before super.reset runs.
    super.setTotalBanner(0);
    bannerRelay = null;
    super.reset();
    return this;
  }

  public SearchBannerItemModel totalBanner(int totalBanner) {
    // As in the other setters, onMutation runs first so that Epoxy can reject changes to a model
    // already added to a controller.
    onMutation();
    super.setTotalBanner(totalBanner);
    return this;
  }

  @Override
  public SearchBannerItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchBannerItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchBannerItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchBannerItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchBannerItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchBannerItemModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

}
