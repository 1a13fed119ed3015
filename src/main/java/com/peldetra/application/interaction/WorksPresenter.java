/*
 * Serves the main feed of works and a single work's detail through the shared WorkService.
 * loadWorks and loadWorksBefore both write worksResponse, which holds the last page stored.
 * loadWorkDetail fills workDetail and swaps in a new blocks list, but skips the update when the
 * caller's request was cancelled.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WorksResponse;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api2.WorkService;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;

import java.util.ArrayList;

public class WorksPresenter extends ContextProvider {
    ArrayList<Block> blocks = new ArrayList<>();
    WorksResponse worksResponse;
    WorkService repository ;
    WorkDetailResponse workDetail;

    public WorksPresenter() {

        repository = WorkService.getInstance();
    }

    public void loadWorks(int page, RequestCallback callback){
        repository.fetchFeed(page,new WorksLoadCallback(this,callback));
    }
    public void loadWorksBefore(String id,int page, RequestCallback callback){
        // Pages through the feed using id as the reference point and the direction "before".
        repository.fetchFeedPage(id,page,"before",new WorksPagingCallback(this,callback));
    }
    public void loadWorkDetail(String id, RequestCallback callback){
        repository.fetchWorkDetail(id,new WorkDetailCallback(this,callback));
    }
    public ArrayList<Block> getBlocks(){
        return blocks;
    }
    public WorkProfile[] getWorkProfiles(){
        // This throws NullPointerException until a feed page with data has been stored.
        return worksResponse.getWorkProfiles();
    }
    public WorkDetailResponse getWorkDetail(){
        return workDetail;
    }
}
