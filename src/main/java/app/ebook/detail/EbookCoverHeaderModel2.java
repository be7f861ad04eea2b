/*
 * Epoxy model for the ebook cover header, drawn with the item_ebook_cover_header layout. On top of
 * the parent model it stores a header type, a selected order value and a relay for view-more
 * actions. Each builder setter calls onMutation before it writes a field and returns this, so
 * calls chain while the controller builds its model list. equals and hashCode cover the same
 * state, and Epoxy's diffing relies on them to decide whether a row must be rebound. The pre- and
 * post-bind hooks check that nothing changed the model after it was added.
 */
package app.ebook.detail;

import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import header.EbookCoverHeaderType;
import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

public class EbookCoverHeaderModel2 extends EbookCoverHeaderModel
        implements com.airbnb.epoxy.GeneratedModel<EpoxyViewBindingHolder>, EbookCoverHeaderModelBuilder {
    /**
     * Takes part in equals and hashCode only by being set or not, never by identity, and reset
     * clears it.
     */
    private OnModelBoundListener<EbookCoverHeaderModel2, EpoxyViewBindingHolder> modelBoundListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        // The parent adds the model first; the validation call then ties it to this controller,
        // and the bind hooks check later against that state.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EbookCoverHeaderModel2)) return false;
        if (!super.equals(o)) return false;
        EbookCoverHeaderModel2 that = (EbookCoverHeaderModel2) o;
        // Listeners compare by presence only, so two models that each hold a different listener
        // still match here.
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
        // A null header type matches only another null header type.
        if (headerType != null ? !headerType.equals(that.headerType) : that.headerType != null)
            return false;
        // The order value is a plain int, so it is compared with != and needs no null handling.
        if (getOrderSelectedType() != that.getOrderSelectedType()) return false;
        // The relay decides through its own equals, and two null relays count as equal.
        return !(viewMoreRelay != null ? !viewMoreRelay.equals(that.viewMoreRelay) : that.viewMoreRelay != null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_ebook_cover_header;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals by adding 1 or 0 for the listener's presence, which keeps hashCode
        // consistent with it.
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (headerType != null ? headerType.hashCode() : 0);
        // Adds the raw int; for example, a running result of 10 with order type 2 gives 31 * 10 +
        // 2 = 312.
        result = 31 * result + getOrderSelectedType();
        result = 31 * result;
        result = 31 * result + (viewMoreRelay != null ? viewMoreRelay.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The header fields come first, then the parent's own text is appended after the closing
        // brace.
        return "EbookCoverHeader_{" +
                "headerType=" + headerType +
                ", orderSelectedType=" + getOrderSelectedType() +
                ", listenerSeeMoreItem=" + null +
                ", viewMoreRelay=" + viewMoreRelay +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder holder, int position) {
        // The listener runs before the state check, so a listener that changes the model is caught
        // by that check.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, EpoxyViewBindingHolder holder, int position) {
        // Runs before binding to catch any setter called after the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EbookCoverHeaderModel2 headerType(EbookCoverHeaderType headerType) {
        // onMutation runs before the field changes, so a change to a model that may no longer
        // change is caught before it takes effect.
        onMutation();
        this.headerType = headerType;
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 orderSelectedType(int orderSelectedType) {
        onMutation();
        // The order value goes through the parent setter rather than a field here, and it is read
        // back with getOrderSelectedType.
        super.setOrderSelectedType(orderSelectedType);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 reset() {
        // Every field that equals reads goes back to null, or to 0 for the order value, before the
        // parent clears its base state.
        modelBoundListener = null;
        headerType = null;
        super.setOrderSelectedType(0);
        viewMoreRelay = null;
        super.reset();
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 viewMoreRelay(Relay<Pair<EbookCoverHeaderType, EbookCoverHeaderModel.ViewMoreAction>> viewMoreRelay) {
        // This setter only stores the relay, which carries pairs of a header type and a view-more
        // action.
        onMutation();
        this.viewMoreRelay = viewMoreRelay;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EpoxyViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EbookCoverHeaderModel2 show() {
        super.show();
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public EbookCoverHeaderModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EbookCoverHeaderModel2 id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
