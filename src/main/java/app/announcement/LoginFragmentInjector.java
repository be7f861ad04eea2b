/*
 * Declares a single method that takes a LoginFragment for injection.
 */
package app.announcement;

public interface LoginFragmentInjector {

    void injectLoginFragment(LoginFragment loginFragment);
}
