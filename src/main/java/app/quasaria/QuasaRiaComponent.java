package app.quasaria;

/**
 * generatedComponent() is cast to this type in InjectableFragmentBase.inject().
 */
public interface QuasaRiaComponent {

    void injectQuasaRiaListFragment(QuasaRiaListFragment quasaRiaListFragment);
}
