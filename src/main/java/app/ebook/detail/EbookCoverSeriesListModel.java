/*
 * Builds a chainable Epoxy model for a vertical ebook card on top of EbookVerticalCardModel,
 * holding an ebookItem, an ebookRelay and an order type. The order type is stored through the
 * superclass setter. Each setter calls onMutation before it writes, and addTo registers the state
 * at that point. The pre-bind and post-bind hooks compare the current hash with that recorded
 * state, so equals and hashCode must cover every field that affects the view.
 */
package app.ebook.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;

public class EbookCoverSeriesListModel extends EbookVerticalCardModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Optional listener that handlePostBind calls with this model, the holder and the position;
   * reset clears it.
   */
  private OnModelBoundListener<EbookCoverSeriesListModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the add-time state for the hash checks made at bind time.
    addWithDebugValidation(controller);
  }

  public EbookCoverSeriesListModel ebookItem(EbookCollectionItemDao ebookItem) {
    // Lets Epoxy reject the change if the model is already in a controller; each setter here does
    // this first.
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  public EbookCoverSeriesListModel ebookRelay(Relay<EbookCollectionItemDao> ebookRelay) {
    onMutation();
    this.ebookRelay = ebookRelay;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EbookCoverSeriesListModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EbookCoverSeriesListModel that = (EbookCoverSeriesListModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) {
      return false;
    }
    // boundCallback counts only by whether it is null; ebookItem is compared by value, so a changed
    // item at the same id is bound again.
    if (ebookItem != null ? !ebookItem.equals(that.ebookItem) : that.ebookItem != null) {
      return false;
    }
    // The relay is compared with its own equals, so a different relay instance can make the models
    // unequal.
    if (ebookRelay != null ? !ebookRelay.equals(that.ebookRelay) : that.ebookRelay != null) {
      return false;
    }
    // The order type is an int read through the superclass getter, so two models that differ only
    // in order, such as 1 and 2, are unequal and get bound again.
    if (getOrderSelectedType() != that.getOrderSelectedType()) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_ebook_vertical_card_primary;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: presence only for boundCallback, value for ebookItem, ebookRelay and the
    // order type. The bare multiplications add no field.
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (ebookItem != null ? ebookItem.hashCode() : 0);
    result = 31 * result + (ebookRelay != null ? ebookRelay.hashCode() : 0);
    // Added without further multiplication, so order types 1 and 2 with otherwise equal state give
    // hashes that differ by exactly 1.
    result = 31 * result + getOrderSelectedType();
    return result;
  }

  /**
   * Writes through the superclass setter rather than a field, after onMutation, so equals,
   * hashCode and toString read the value back through getOrderSelectedType.
   */
  public EbookCoverSeriesListModel orderSelectedType(int orderSelectedType) {
    onMutation();
    super.setOrderSelectedType(orderSelectedType);
    return this;
  }

  @Override
  public String toString() {
    return "EbookCoverSeriesListModel_{"
        + "ebookItem=" + ebookItem
        + ", ebookRelay=" + ebookRelay
        + ", orderSelectedType=" + getOrderSelectedType()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundCallback != null) {
      boundCallback.onModelBound(this, object, position);
    }
    // Checked after the listener, so changes the listener makes to hashed fields fail here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      EpoxyViewBindingHolder object, int position) {
    // Fails when a hashed field changed after addTo, for example a setter called on a model
    // already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);

  }

  /**
   * From here on, the delegating overrides return this typed as this class so that calls can
   * chain.
   */
  @Override
  public EbookCoverSeriesListModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverSeriesListModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverSeriesListModel reset() {
    boundCallback = null;
    this.ebookItem = null;
    this.ebookRelay = null;
    // A reset model carries order type zero, written through the setter like the other writes.
    super.setOrderSelectedType(0);
    super.reset();
    return this;
  }

  @Override
  public EbookCoverSeriesListModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder infoBinhdering) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, infoBinhdering);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder infoBinhdering) {
    super.onVisibilityStateChanged(visibilityState, infoBinhdering);
  }

  @Override
  public EbookCoverSeriesListModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder infoBinhdering) {
    // Only delegates; unbind clears none of this class's fields.
    super.unbind(infoBinhdering);
  }

  @Override
  public EbookCoverSeriesListModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookCoverSeriesListModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverSeriesListModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverSeriesListModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EbookCoverSeriesListModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverSeriesListModel id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public EbookCoverSeriesListModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
