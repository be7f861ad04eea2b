/*
 * Describes a header row of a purchase summary for Epoxy, whose only value is a HeaderType. The
 * setter calls onMutation before assigning, equals and hashCode compare the header type and
 * whether a bound listener is set, and Epoxy uses these to decide whether the header must be
 * rebound. The bind hooks verify that the state captured at addTo is unchanged, and reset clears
 * the listener and the header type.
 */
package app.purchase.summary;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class HeaderPurchaseSummaryModel2
    extends HeaderPurchaseSummaryModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Used only in handlePostBind; only its presence affects equals and hashCode.
   */
  private OnModelBoundListener<HeaderPurchaseSummaryModel2, EpoxyViewBindingHolder> boundListener;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Stores the state baseline used by the two bind-time validations.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderPurchaseSummaryModel2)) return false;
    if (!super.equals(o)) return false;
    HeaderPurchaseSummaryModel2 that = (HeaderPurchaseSummaryModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // A null header type equals only another null; otherwise the comparison uses HeaderType's
    // equals.
    if (headerType != null ? !headerType.equals(that.headerType) : that.headerType != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.ixvotix.apps.R.layout.item_header_purchase_summary;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The presence-only listener term keeps hashCode consistent with equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // These three zero terms only scale the result: base hash 2 with no listener gives 2 times
    // 31^4, or 1847042, before headerType is added.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (headerType != null ? headerType.hashCode() : 0);
    return result;
  }

  public HeaderPurchaseSummaryModel2 headerType(HeaderType headerType) {
    onMutation();
    // onMutation precedes the assignment so changing an already-added header is reported.
    this.headerType = headerType;
    return this;
  }

  @Override
  public String toString() {
    // Prints the header type, then appends the base model's own description.
    return "HeaderPurchaseSummaryModel_{"
        + "headerType=" + headerType
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    if (boundListener != null) {
      // The listener sees the bound holder and position before the post-bind check runs.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelWatcher, EpoxyViewBindingHolder object,
                         int position) {
    // Fails if headerType or a base property changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HeaderPurchaseSummaryModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public HeaderPurchaseSummaryModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderPurchaseSummaryModel2 reset() {
    // Both fields are nulled before super.reset so no header type carries over into the model's
    // next use.
    boundListener = null;
    headerType = null;
    super.reset();
    return this;
  }

  @Override
  public HeaderPurchaseSummaryModel2 spanSizeOverride(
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
  public HeaderPurchaseSummaryModel2 show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public HeaderPurchaseSummaryModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public HeaderPurchaseSummaryModel2 id(long id) {
    // Delegates unchanged and returns this subtype so chained calls can still reach headerType.
    super.id(id);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public HeaderPurchaseSummaryModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public HeaderPurchaseSummaryModel2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public HeaderPurchaseSummaryModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public HeaderPurchaseSummaryModel2 id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public HeaderPurchaseSummaryModel2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
