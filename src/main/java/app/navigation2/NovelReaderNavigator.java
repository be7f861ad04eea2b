/*
 * Launches the novel reader at one chapter of a story. Parameters build up over with() calls by
 * name, unknown names are ignored, and start will not run until id, chapter, maxChapter,
 * storyHeader and chapterHeader are all set.
 */
package app.navigation2;

import com.ixvotix.apps.ui.novelreader.NovelReaderActivity;

public class NovelReaderNavigator extends Navigator {
    private NovelReaderParams params;

    class NovelReaderParams {
        public Integer storyId;
        public Integer chapter;
        public Integer maxChapter;
        public String storyHeader;
        public String chapterHeader;
        /**
         * The only optional flag, and validate never checks it.
         */
        public Boolean directOpen = false;
    }

    @Override
    public NovelReaderNavigator with(String name, Object value){
        if(params == null){
            params = new NovelReaderParams();
        }

        if(name.equals("id")){
            // Each cast throws ClassCastException on the wrong type, while a null value passes and
            // leaves the field unset for validate to catch.
            params.storyId = (Integer) value;
        }else if(name.equals("chapter")){
            params.chapter = (Integer) value;
        }else if(name.equals("maxChapter")){
            params.maxChapter = (Integer) value;
        }else if(name.equals("storyHeader")){
            params.storyHeader = (String) value;
        }else if(name.equals("chapterHeader")){
            params.chapterHeader = (String) value;
        }else if(name.equals("directOpen")){
            params.directOpen = (Boolean) value;
        }

        return this;
    }

    @Override
    public void start() throws Exception {
        if(!validate()){
            return;
        }
        // Only storyId and chapter go into the intent, with a fixed 0 as the last argument; the
        // other checked fields are not passed on.
        context.startActivity(NovelReaderActivity.Companion.starterIntent(
                context, params.storyId, params.chapter, 0));
        super.start();
    }

    protected boolean validate() throws Exception{
        // Each missing field throws with its own name, so validate only ever returns true and
        // start's early return is never taken.
        if (params == null) {
            throw new Exception("Navigation[NovelReaderNavigator] require field: id");
        }
        if (params.storyId == null) {
            throw new Exception("Navigation[NovelReaderNavigator] require field: id");
        }
        if (params.chapter == null) {
            throw new Exception("Navigation[NovelReaderNavigator] require field: chapter");
        }
        if (params.maxChapter == null) {
            throw new Exception("Navigation[NovelReaderNavigator] require field: maxChapter");
        }
        if (params.storyHeader == null) {
            throw new Exception("Navigation[NovelReaderNavigator] require field: storyHeader");
        }
        if (params.chapterHeader == null) {
            throw new Exception("Navigation[NovelReaderNavigator] require field: chapterHeader");
        }
        return true;
    }
}
