// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (ViewModelInject): not served by the registry
// (only the later artifact without this annotation is).
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the constructor of a ViewModel whose arguments are injected. */
@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
