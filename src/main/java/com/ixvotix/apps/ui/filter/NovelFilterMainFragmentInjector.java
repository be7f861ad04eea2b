package com.ixvotix.apps.ui.filter;

/**
 * generatedComponent() is cast to this type in NovelFilterMainFragmentBase.inject().
 */
public interface NovelFilterMainFragmentInjector {

    void injectNovelFilterMainFragment(NovelFilterMainFragment novelFilterMainFragment);
}
