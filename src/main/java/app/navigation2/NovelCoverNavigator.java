/*
 * Launches the novel cover screen for a story id given through with("story_id", ...), and throws
 * when no id was supplied.
 */
package app.navigation2;

import android.content.Intent;

import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;

public class NovelCoverNavigator extends Navigator {
    private NovelCoverParams params;

    @Override
    public NovelCoverNavigator with(String name, Object value){
        if(params == null){
            params = new NovelCoverParams();
        }

        if(name.equals("story_id")){
            // The value must be an Integer or null, or the cast throws ClassCastException.
            params.novelId = (Integer) value;
        }

        return this;
    }

    @Override
    public void start() throws Exception{

        // Covers the case where with() was never called at all.
        if(params == null){
            throw new Exception("Navigation[NovelCoverNavigator] require field: story_id");
        }

        if(!validate()){
            return;
        }

        Intent intent = new Intent(context, NovelCoverContentActivity.class);
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", params.novelId);

        context.startActivity(intent);

        super.start();
    }

    protected boolean validate() throws Exception{
        if(this.params == null){
            return true;
        }

        // Reached when with() ran only with other names, so params exists but novelId is still
        // null.
        if(this.params.novelId == null){
            throw new Exception("Navigation[NovelCoverNavigator] require field: story_id");
        }

        return true;
    }

    class NovelCoverParams {
        public Integer novelId;
    }
}
