/*
 * Epoxy model for the ebook stat row, bound to the list_item_ebook_stat layout and holding one
 * list of EbookCoverStatForm in the superclass field ebookStatList. Its setter calls onMutation
 * before storing the list. equals and hashCode compare the list by its elements, so diffing
 * rebinds the row when the contents differ, and the bind hooks verify that the model was not
 * changed after being added. It also implements EbookCoverStatModelBuilder; here the builder
 * methods return the concrete model, so calls chain.
 */
package app.ebook.detail;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.ixvotix.apps.ui.ebookcover.model.EbookCoverStatForm;

import java.util.List;

public class EbookCoverStatModel extends EbookStatModel implements GeneratedModel<EpoxyViewBindingHolder>, EbookCoverStatModelBuilder {
  /**
   * Only whether this listener is set matters for equals and hashCode; within this class, only
   * reset writes it.
   */
  private OnModelBoundListener<EbookCoverStatModel, EpoxyViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug check that it is not mutated after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EbookCoverStatModel)) return false;
    if (!super.equals(o)) return false;
    EbookCoverStatModel that = (EbookCoverStatModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    // Two lists with equal elements in the same order count as equal, so replacing the list with
    // an equal one does not by itself mark the model as changed.
    if (this.ebookStatList != null ? !this.ebookStatList.equals(that.ebookStatList) : that.ebookStatList != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.list_item_ebook_stat;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // These steps each add a fixed 0, so they only multiply the running hash by 31.
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (ebookStatList != null ? ebookStatList.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "EbookCoverStatModel_{" +
        "ebookStatList=" + ebookStatList +
        "}" + super.toString();
  }

  @Override
  public EbookCoverStatModel ebookStatList(List<EbookCoverStatForm> ebookStatList) {
    onMutation();
    this.ebookStatList = ebookStatList;
    return this;
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    // Runs the optional bound listener, then checks that neither it nor bind changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      final EpoxyViewBindingHolder object, int position) {
    // Catches changes made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EbookCoverStatModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EbookCoverStatModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EbookCoverStatModel reset() {
    // Clears the listener and the list before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    this.ebookStatList = null;
    super.reset();
    return this;
  }

  @Override
  public EbookCoverStatModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EbookCoverStatModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EbookCoverStatModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The id overloads pass through to the superclass and return this model for chaining; the id
   * lets Epoxy match this row across updates.
   */
  @Override
  public EbookCoverStatModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EbookCoverStatModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EbookCoverStatModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EbookCoverStatModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EbookCoverStatModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EbookCoverStatModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
