/*
 * Epoxy model for the purchase button, drawn with item_ebook_purchase_button. It holds the ebook
 * item, its price item and a relay for purchase events. Each setter calls onMutation, writes the
 * field, with the price going through the parent setter, and returns this for chaining. equals and
 * hashCode look at the ebook item by presence only, while the price item and the relay compare by
 * their own equals, so replacing one non-null ebook item with another counts as no change. reset
 * clears the same state, and the bind hooks check that it was not changed after the model was
 * added.
 */
package app.ebook.detail;

import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.core.model.ebook.EbookPriceItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;
import com.jakewharton.rxrelay3.Relay;

public class EbookCoverPurchaseButtonModel extends EbookPurchaseButtonModel
        implements com.airbnb.epoxy.GeneratedModel<EpoxyViewBindingHolder> {
    /**
     * Counts in equals and hashCode only as set or not set.
     */
    private OnModelBoundListener<EbookCoverPurchaseButtonModel, EpoxyViewBindingHolder> modelBoundListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Writes the inherited field directly, and only whether it is null reaches equals and
     * hashCode.
     */
    public EbookCoverPurchaseButtonModel ebookItem(EbookCollectionItemDao ebookItem) {
        onMutation();
        this.ebookItem = ebookItem;
        return this;
    }

    public EbookCoverPurchaseButtonModel ebookPriceItem(EbookPriceItemDao ebookPriceItem) {
        onMutation();
        // The price is stored through the parent setter and read back with getEbookPriceItem.
        super.setEbookPriceItem(ebookPriceItem);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EbookCoverPurchaseButtonModel)) return false;
        if (!super.equals(o)) return false;
        EbookCoverPurchaseButtonModel that = (EbookCoverPurchaseButtonModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
        // A presence check only: two different non-null ebook items pass this line.
        if ((ebookItem == null) != (that.ebookItem == null)) return false;
        // The price item decides through its own equals, and null matches only null.
        if (getEbookPriceItem() != null ? !getEbookPriceItem().equals(that.getEbookPriceItem()) : that.getEbookPriceItem() != null)
            return false;
        return !(purchaseRelay != null ? !purchaseRelay.equals(that.purchaseRelay) : that.purchaseRelay != null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_ebook_purchase_button;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Adds 1 or 0 for the item, in step with the presence check in equals.
        result = 31 * result + (ebookItem != null ? 1 : 0);
        result = 31 * result + (getEbookPriceItem() != null ? getEbookPriceItem().hashCode() : 0);
        // The relay's own hash is used, matching the equals comparison on it.
        result = 31 * result + (purchaseRelay != null ? purchaseRelay.hashCode() : 0);
        return result;
    }

    public EbookCoverPurchaseButtonModel purchaseRelay(Relay<EbookCollectionItemDao> purchaseRelay) {
        // The relay emits ebook items; this setter only stores the reference.
        onMutation();
        this.purchaseRelay = purchaseRelay;
        return this;
    }

    @Override
    public String toString() {
        // Prints the ebook item in full, even though equals looks only at whether it is null.
        return "EbookCoverPurchaseButtonModel_{" +
                "ebookItem=" + ebookItem +
                ", ebookPriceItem=" + getEbookPriceItem() +
                ", purchaseRelay=" + purchaseRelay +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final EpoxyViewBindingHolder holder, int position) {
        // The listener runs before the state check, so any change it makes to the model is
        // detected.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, EpoxyViewBindingHolder holder, int position) {
        // Catches an item, price or relay that was set after the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EbookCoverPurchaseButtonModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel reset() {
        // Each field that equals reads is cleared, the price through the parent setter, before the
        // parent resets its base state.
        modelBoundListener = null;
        ebookItem = null;
        super.setEbookPriceItem(null);
        purchaseRelay = null;
        super.reset();
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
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
    public EbookCoverPurchaseButtonModel show() {
        super.show();
        return this;
    }

    @Override
    public void unbind(EpoxyViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public EbookCoverPurchaseButtonModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EbookCoverPurchaseButtonModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
