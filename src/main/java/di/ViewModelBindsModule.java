package di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Binds each view model named in ViewModelKeyModule into Hilt's view-model map, under its class
 * name. The view model needs an @Inject constructor whose parameters are bound, e.g.
 * <pre>
 * &#64;Binds &#64;IntoMap &#64;StringKey("com.ixvotix.apps.ui.signin.SingInViewModel") &#64;HiltViewModelMap
 * abstract ViewModel bindSingInViewModel(com.ixvotix.apps.ui.signin.SingInViewModel viewModel);
 * </pre>
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelBindsModule {
  private ViewModelBindsModule() {}
}
