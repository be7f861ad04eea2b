package app.recommend.prompt;

/**
 * BaseBottomSheetFragment casts its generated component to this type to inject the sheet.
 */
public interface NovelRecommendPromptSheetInjector {
  void injectNovelRecommendPromptSheet(NovelRecommendPromptSheet sheet);
}
