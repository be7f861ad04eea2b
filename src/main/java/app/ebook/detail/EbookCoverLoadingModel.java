/*
 * Epoxy model for a loading placeholder whose view is built in code rather than inflated from a
 * layout resource. buildView creates a view that fills its parent, and getSpanSize gives it the
 * whole row. getDefaultLayout and layout both throw because the model has no layout. The model
 * carries no data of its own, so equals and hashCode depend only on the parent state and on
 * whether a bound listener is set. Binding just delegates to the parent, with the usual state
 * checks around it.
 */
package app.ebook.detail;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.ui.ebookcover.controller.model.EbookCoverLoadingModelView;

public class EbookCoverLoadingModel extends com.airbnb.epoxy.EpoxyModel<EbookCoverLoadingModelView>
        implements com.airbnb.epoxy.GeneratedModel<EbookCoverLoadingModelView>, EbookCoverLoadingBuilder {
    /**
     * Only its presence matters to equals and hashCode; reset clears it.
     */
    private OnModelBoundListener<EbookCoverLoadingModel, EbookCoverLoadingModelView> modelBoundListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EbookCoverLoadingModel)) return false;
        if (!super.equals(o)) return false;
        EbookCoverLoadingModel that = (EbookCoverLoadingModel) o;
        // With no other fields, two loading models with equal base state differ only when one has
        // a listener and the other does not.
        return (modelBoundListener == null) == (that.modelBoundListener == null);
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because the view always comes from buildView, so nothing may ask this model for a
        // layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every column; for example, in a grid of 3 spans it gets all 3, so the placeholder
        // fills the row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed view type of 0, since there is no layout id to derive one from.
        return 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        return result;
    }

    @Override
    public String toString() {
        return "EbookCoverLoadingModelViewModel_{" +
                "}" + super.toString();
    }

    @Override
    public EbookCoverLoadingModelView buildView(ViewGroup parent) {
        // The parent supplies only the context for the new view.
        EbookCoverLoadingModelView view = new EbookCoverLoadingModelView(parent.getContext());
        // MATCH_PARENT in both directions makes the placeholder fill its parent's width and
        // height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void handlePostBind(final EbookCoverLoadingModelView object, int position) {
        // Notifies the listener, then checks that the bind left the model unchanged.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, EbookCoverLoadingModelView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EbookCoverLoadingModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EbookCoverLoadingModel layout(int layoutRes) {
        // Rejects any layout override, consistent with getDefaultLayout, because the view is
        // always built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EbookCoverLoadingModelView object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EbookCoverLoadingModelView object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EbookCoverLoadingModel reset() {
        // Only the listener needs clearing, because the model holds no other state.
        modelBoundListener = null;
        super.reset();
        return this;
    }

    @Override
    public EbookCoverLoadingModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(EbookCoverLoadingModelView object) {
        super.unbind(object);
    }

    @Override
    public void bind(final EbookCoverLoadingModelView object) {
        super.bind(object);
    }

    @Override
    public EbookCoverLoadingModel show() {
        super.show();
        return this;
    }

    @Override
    public void bind(EbookCoverLoadingModelView object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type gets a plain bind; a previous loading model reaches the
        // same parent bind, since there is no field to compare.
        if (!(previousModel instanceof EbookCoverLoadingModel)) {
            bind(object);
            return;
        }
        EbookCoverLoadingModel that = (EbookCoverLoadingModel) previousModel;
        super.bind(object);
    }

    @Override
    public EbookCoverLoadingModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EbookCoverLoadingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EbookCoverLoadingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EbookCoverLoadingModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EbookCoverLoadingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EbookCoverLoadingModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EbookCoverLoadingModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
