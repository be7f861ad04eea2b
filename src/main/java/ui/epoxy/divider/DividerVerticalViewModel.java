/*
 * Epoxy model for a vertical divider whose view is built in code, not inflated. buildView creates
 * an EpoxyDividerVerticalView that wraps its width and fills its parent's height. The model holds
 * three nullable resource ids: bind pushes all of them into the view, the previous-model bind
 * pushes only those that changed, and unbind clears them. Setters flag the mutation and chain.
 * equals compares the ids by value, but hashCode counts only whether each is set. After each bind,
 * useProps tells the view to apply what it received.
 */
package ui.epoxy.divider;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.base.epoxy.EpoxyDividerVerticalView;

public class DividerVerticalViewModel extends EpoxyModel<EpoxyDividerVerticalView> implements GeneratedModel<EpoxyDividerVerticalView>, DividerVerticalModelBuilder {

    private OnModelBoundListener<DividerVerticalViewModel, EpoxyDividerVerticalView> onModelBoundListener;
    /**
     * Null means no resource is set. unbind returns all three view props to null.
     */
    private Integer dimenResId = null;
    private Integer topMarginResId = null;
    private Integer bottomMarginResId = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerVerticalViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerVerticalViewModel that = (DividerVerticalViewModel) o;
        // Only whether the listener is set is compared; the resource ids are compared by value,
        // matching the partial bind below.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if (dimenResId != null ? !dimenResId.equals(that.dimenResId) : that.dimenResId != null) {
            return false;
        }
        if (topMarginResId != null ? !topMarginResId.equals(that.topMarginResId) : that.topMarginResId != null) {
            return false;
        }
        if (bottomMarginResId != null ? !bottomMarginResId.equals(that.bottomMarginResId) : that.bottomMarginResId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Ids add only a presence bit, so models with different non-null ids can share a hash
        // while equals still tells them apart. For example, with dimenResId set and both margins
        // null, the last three steps add 1, then 0, then 0.
        _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (dimenResId != null ? 1 : 0);
        _result = 31 * _result + (topMarginResId != null ? 1 : 0);
        _result = 31 * _result + (bottomMarginResId != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "EpoxyDividerVerticalViewModel_{"
                + "dimenRes_Integer=" + dimenResId
                + ", topMarginRes_Integer=" + topMarginResId
                + ", bottomMarginRes_Integer=" + bottomMarginResId
                + "}"
                + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder modelState, final EpoxyDividerVerticalView object, final int position) {
        // Compares against the state recorded by addWithDebugValidation in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EpoxyDividerVerticalView object, final int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, once the bind setters and the listener have run, so the view applies its
        // props together.
        object.useProps();
    }

    @Override
    public DividerVerticalViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyDividerVerticalView buildView(ViewGroup parent) {
        EpoxyDividerVerticalView _view = new EpoxyDividerVerticalView(parent.getContext());
        // Wrapping width and full height give a line running the height of its parent.
        _view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return _view;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyDividerVerticalView view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyDividerVerticalView view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public DividerVerticalViewModel layout(int layoutRes) {
        // Views come from buildView, so no layout resource can be used; both layout paths throw.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DividerVerticalViewModel reset() {
        this.onModelBoundListener = null;
        // All three ids go back to null, as on a newly created model.
        this.dimenResId = null;
        this.topMarginResId = null;
        this.bottomMarginResId = null;
        super.reset();
        return this;
    }

    @Override
    public DividerVerticalViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public DividerVerticalViewModel dimenRes(Integer dimenRes) {
        onMutation();
        // onMutation runs first, so an edit after the model was added to a controller is caught.
        this.dimenResId = dimenRes;
        return this;
    }

    public DividerVerticalViewModel topMarginRes(Integer topMarginRes) {
        onMutation();
        this.topMarginResId = topMarginRes;
        return this;
    }

    public DividerVerticalViewModel bottomMarginRes(Integer bottomMarginRes) {
        onMutation();
        this.bottomMarginResId = bottomMarginRes;
        return this;
    }

    @Override
    public void bind(EpoxyDividerVerticalView object) {
        super.bind(object);
        // A full bind pushes all three ids, nulls included, in the order size, bottom, top.
        object.setDimenRes(dimenResId);
        object.setBottomMarginRes(bottomMarginResId);
        object.setTopMarginRes(topMarginResId);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row; in a 3-column grid this returns 3 at every position.
        return totalSpanCount;
    }

    @Override
    public void bind(final EpoxyDividerVerticalView object, EpoxyModel previousModel) {
        // A previous model of any other type has no fields to compare, so the view gets a full
        // bind.
        if (!(previousModel instanceof DividerVerticalViewModel)) {
            bind(object);
            return;
        }

        DividerVerticalViewModel that = (DividerVerticalViewModel) previousModel;
        // The base bind runs before the diff, just as in the full bind.
        super.bind(object);
        // A prop is pushed only when its value differs from the previous model's.
        if (dimenResId != null ? !dimenResId.equals(that.dimenResId) : that.dimenResId != null) {
            // Reached only when the values differ. Previous 5 and current 5 skip this call;
            // previous null and current 7 set 7. A change back to null is pushed as null.
            object.setDimenRes(dimenResId);
        }
        if (bottomMarginResId != null ? !bottomMarginResId.equals(that.bottomMarginResId) : that.bottomMarginResId != null) {
            object.setBottomMarginRes(bottomMarginResId);
        }
        if (topMarginResId != null ? !topMarginResId.equals(that.topMarginResId) : that.topMarginResId != null) {
            object.setTopMarginRes(topMarginResId);
        }
    }

    @Override
    public void unbind(EpoxyDividerVerticalView object) {
        super.unbind(object);
        // All three are reset to null, so a reused view keeps no resources from this model.
        object.setDimenRes(null);
        object.setTopMarginRes(null);
        object.setBottomMarginRes(null);
    }

    @Override
    protected int getViewType() {
        // getDefaultLayout throws, so there is no layout resource to derive a view type from and a
        // fixed 0 is reported.
        return 0;
    }

    @Override
    public DividerVerticalViewModel show() {
        super.show();
        return this;
    }

    @Override
    public DividerVerticalViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DividerVerticalViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerVerticalViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DividerVerticalViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DividerVerticalViewModel id(CharSequence key1) {
        super.id(key1);
        return this;
    }

    @Override
    public DividerVerticalViewModel id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public DividerVerticalViewModel id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }
}
