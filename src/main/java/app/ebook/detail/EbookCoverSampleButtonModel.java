/*
 * Builds a chainable Epoxy model for the ebook sample-file button on top of
 * EbookSampleButtonModel, holding an ebookItem and a sampleRelay. Each setter calls onMutation
 * before it writes. addTo records the model's state, and equals and hashCode decide when Epoxy
 * must bind it again. The pre-bind and post-bind hooks check that the hash still matches the state
 * recorded at add time.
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
import kotlin.Pair;

public class EbookCoverSampleButtonModel extends EbookSampleButtonModel implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Optional listener that handlePostBind calls with this model, the holder and the position;
   * reset clears it, and equals and hashCode count it only by whether it is set.
   */
  private OnModelBoundListener<EbookCoverSampleButtonModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the current state for Epoxy's debug checks, which handlePreBind and handlePostBind
    // later compare against the current hash.
    addWithDebugValidation(controller);
  }

  public EbookCoverSampleButtonModel ebookItem(EbookCollectionItemDao ebookItem) {
    // Runs before the field changes so Epoxy can reject a change made after the model has been
    // added to a controller.
    onMutation();
    this.ebookItem = ebookItem;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EbookCoverSampleButtonModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EbookCoverSampleButtonModel that = (EbookCoverSampleButtonModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) {
      return false;
    }
    // ebookItem counts only by whether it is null, so replacing one non-null item with another
    // leaves the models equal and gives Epoxy no reason to bind again.
    if ((ebookItem == null) != (that.ebookItem == null)) {
      return false;
    }
    // sampleRelay is compared with its own equals, so a different relay instance can make the
    // models unequal.
    if (sampleRelay != null ? !sampleRelay.equals(that.sampleRelay) : that.sampleRelay != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_ebook_sample_file_button;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field, since the bind checks rely on the hash. The bare
    // multiplications add nothing; with boundCallback unset, ebookItem set and sampleRelay null, a
    // superclass hash h gives 31^6·h + 31, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (ebookItem != null ? 1 : 0);
    result = 31 * result + (sampleRelay != null ? sampleRelay.hashCode() : 0);
    return result;
  }

  public EbookCoverSampleButtonModel sampleRelay(Relay<Pair<ReadType, Integer>> sampleRelay) {
    onMutation();
    this.sampleRelay = sampleRelay;
    return this;
  }

  @Override
  public String toString() {
    return "EbookCoverSampleButtonModel_{"
        + "ebookItem=" + ebookItem
        + ", sampleRelay=" + sampleRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundCallback != null) {
      boundCallback.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change the listener makes to a hashed field also fails this
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      EpoxyViewBindingHolder object, int position) {
    // Fails if a hashed field changed between addTo and this bind, such as a setter called on a
    // model already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);

  }

  /**
   * This and the following overrides only delegate to the superclass and return this, keeping the
   * concrete type for chained calls.
   */
  @Override
  public EbookCoverSampleButtonModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel reset() {
    // Clears all three fields that this class hashes before the superclass resets its own state.
    boundCallback = null;
    this.ebookItem = null;
    this.sampleRelay = null;
    super.reset();
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel spanSizeOverride(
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
  public EbookCoverSampleButtonModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder infoBinhdering) {
    super.unbind(infoBinhdering);
  }

  @Override
  public EbookCoverSampleButtonModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public EbookCoverSampleButtonModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
