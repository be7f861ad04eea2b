/*
 * Wraps the novel banner model for Epoxy so that a controller can set it up with chained setters
 * and spot changes between builds. The setters store novelList and seeAllCampaignRelay on
 * inherited fields after calling onMutation. equals and hashCode compare exactly those fields plus
 * the superclass state, and Epoxy diffs on these to decide whether to rebind. Binding runs
 * handlePreBind, then the view binding, then handlePostBind, and both hooks check that the state
 * recorded at addTo has not changed. reset clears all three fields set here before the superclass
 * reset.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.novel.NovelCollectionDao;
import com.ixvotix.apps.core.model.section.SectionItemDao;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

import java.util.List;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

/**
 * Epoxy model for {@link NovelBannerModel} with fluent setters.
 */
public class PromoteNovelHorizontalCardModel extends NovelBannerModel implements GeneratedModel<EpoxyViewBindingHolder> {

  /**
   * Two models are equal only if the other is this class or a subclass, the superclass state
   * matches, and both agree on whether a bound listener exists. The listener itself is never
   * compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;

    if (!(o instanceof PromoteNovelHorizontalCardModel)) {return false;}
    if (!super.equals(o)) {
      return false;
    }
    PromoteNovelHorizontalCardModel that = (PromoteNovelHorizontalCardModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    // novelList is compared by value, so a different list or section rebinds the card
    if (novelList != null ? !novelList.equals(that.novelList) : that.novelList != null) {
      return false;
    }
    // The relay is compared with its own equals, so giving a model a new relay instance that does
    // not equal the old one makes the two models differ.
    if (seeAllCampaignRelay != null ? !seeAllCampaignRelay.equals(that.seeAllCampaignRelay) : that.seeAllCampaignRelay != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the superclass hash with the usual multiply-by-31 step, in the same
    // order that equals checks them, so models that are equal under equals hash alike.
    int _result = super.hashCode();
    _result = 31 * _result + (modelBoundListener != null ? 1 : 0);
    // unbind and visibility listeners are not kept, so they always hash as absent
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (novelList != null ? novelList.hashCode() : 0);
    _result = 31 * _result + (seeAllCampaignRelay != null ? seeAllCampaignRelay.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "PromoteNovelHorizontalCardModel_{"
        + "novelList=" + novelList
        + ", seeAllCampaignRelay=" + seeAllCampaignRelay
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not chosen a different resource.
    return R.layout.item_novel_banner_epoxy_ebook_list;
  }

  private OnModelBoundListener<PromoteNovelHorizontalCardModel, EpoxyViewBindingHolder> modelBoundListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder modelView, EpoxyViewBindingHolder object,
      final int position) {
    // Fails if the model was changed after addTo recorded its state, and runs before the view is
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // The superclass adds the model first, and addWithDebugValidation then records its state so
    // that the bind hooks can detect later changes.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePostBind(EpoxyViewBindingHolder object, int position) {
    // The listener, when present, sees the already bound view before the post-bind check runs.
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
  public PromoteNovelHorizontalCardModel hide() {
    super.hide();
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel show() {
    super.show();
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel layout(int v) {
    super.layout(v);
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

  public PromoteNovelHorizontalCardModel novelList(
      Pair<? extends List<NovelCollectionDao>, SectionItemDao> novelList) {
    // onMutation comes before the assignment so that Epoxy can refuse the change if the model was
    // already added to a controller.
    onMutation();
    this.novelList = novelList;
    return this;
  }

  public PromoteNovelHorizontalCardModel seeAllCampaignRelay(
      Relay<SectionItemDao> seeAllCampaignRelay) {
    onMutation();
    this.seeAllCampaignRelay = seeAllCampaignRelay;
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel reset() {
    modelBoundListener = null;
    novelList = null;
    seeAllCampaignRelay = null;
    super.reset();
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PromoteNovelHorizontalCardModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

}
