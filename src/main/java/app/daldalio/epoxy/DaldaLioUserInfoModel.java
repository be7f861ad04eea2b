/*
 * Epoxy row model for a user's name and integer coin count that extends UserInfoModel and uses
 * item_purchase_all_epoxy_user_info unless layout overrides it. username is a field written here,
 * while coins is stored through the base setter and getter. Both setters call onMutation before
 * writing, addTo records the add-time state, and handlePreBind and handlePostBind compare the
 * current hashCode against it. Both values must therefore be set before the model is added, and
 * equals and hashCode use them for Epoxy's diffing.
 */
package app.daldalio.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.epoxy.EpoxyViewBindingHolder;

public class DaldaLioUserInfoModel extends UserInfoModel
    implements GeneratedModel<EpoxyViewBindingHolder> {
  /**
   * Only whether it is set enters equals and hashCode; handlePostBind calls it when set, and reset
   * clears it.
   */
  private OnModelBoundListener<DaldaLioUserInfoModel, EpoxyViewBindingHolder> boundCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows the base add and records the state the later bind checks compare against.
    addWithDebugValidation(controller);
  }

  public DaldaLioUserInfoModel coins(int coins) {
    // onMutation runs before the base setter, so changing coins on an already added model fails
    // with coins unchanged.
    onMutation();
    super.setCoins(coins);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o == null || !(o instanceof DaldaLioUserInfoModel)) return false;
    if (!super.equals(o)) return false;
    DaldaLioUserInfoModel that = (DaldaLioUserInfoModel) o;
    if ((boundCallback == null) != (that.boundCallback == null)) return false;
    // A null username equals only another null; coins are read through the base getter, so models
    // differing in either value are unequal.
    if (username != null ? !username.equals(that.username) : that.username != null) return false;
    if (getCoins() != that.getCoins()) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_purchase_all_epoxy_user_info;
  }

  @Override
  public int hashCode() {
    // For base hash h, no listener, username hash u and coins 50 the steps give 31^6*h + 31*u +
    // 50, or 31^6*h + 50 when username is null; int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundCallback != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (username != null ? username.hashCode() : 0);
    result = 31 * result + getCoins();
    return result;
  }

  @Override
  public String toString() {
    return "DaldaLioUserInfoModel_{"
        + "username=" + username
        + ", coins=" + getCoins()
        + "}"
        + super.toString();
  }

  public DaldaLioUserInfoModel username(String username) {
    // Same guard as coins: onMutation first, then the field write.
    onMutation();
    this.username = username;
    return this;
  }

  @Override
  public void handlePostBind(final EpoxyViewBindingHolder object, int position) {
    if (boundCallback != null) {
      boundCallback.onModelBound(this, object, position);
    }
    // Runs after the listener so a mutation made during bind, including by the listener, is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final EpoxyViewBindingHolder object, final int position) {
    // Throws if a setter ran after addTo, because the hashCode then differs from the recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DaldaLioUserInfoModel hide() {
    super.hide();
    return this;
  }

  @Override
  public DaldaLioUserInfoModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DaldaLioUserInfoModel reset() {
    // username goes back to null and coins to 0 through the base setter before super.reset
    // restores the base defaults.
    boundCallback = null;
    username = null;
    super.setCoins(0);
    super.reset();
    return this;
  }

  @Override
  public DaldaLioUserInfoModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final EpoxyViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EpoxyViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DaldaLioUserInfoModel show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(EpoxyViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public DaldaLioUserInfoModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * This id overload and those below only forward to the base and return this typed as
   * DaldaLioUserInfoModel, so chains can continue with username or coins.
   */
  @Override
  public DaldaLioUserInfoModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DaldaLioUserInfoModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DaldaLioUserInfoModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DaldaLioUserInfoModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DaldaLioUserInfoModel id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public DaldaLioUserInfoModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
