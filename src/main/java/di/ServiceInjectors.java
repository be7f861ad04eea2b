package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

/**
 * Makes Hilt's service component implement the service bases' injector interfaces. List a
 * service's injector here once it compiles.
 */
@EntryPoint
@InstallIn(ServiceComponent.class)
public interface ServiceInjectors extends com.ixvotix.apps.service.FirebaseMessagingServiceInjector {
}
