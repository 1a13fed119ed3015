/*
 * Serves one author's works and a single work's detail through the shared WorkService. The first
 * page and later pages are written to the same worksResponse field, so getWorkProfiles reflects
 * the most recently stored answer. loadWorkDetail fills workDetail and blocks.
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

public class WorkListPresenter extends ContextProvider {
    ArrayList<Block> blocks = new ArrayList<>();
    WorksResponse worksResponse;
    WorkService repository ;
    WorkDetailResponse workDetail;

    public WorkListPresenter() {

        repository = WorkService.getInstance();
    }

    public void loadWorks(String id,int page, RequestCallback callback){
        repository.fetchAuthorWorks(id,page,new WorksFirstPageCallback(this,callback));
    }

    public void loadWorkDetail(String id, RequestCallback callback){
        repository.fetchWorkDetail(id,new WorkDetailLoadCallback(this,callback));
    }
    public void loadWorksBefore(String uid,String cursor, int page, RequestCallback callback){
        repository.fetchAuthorWorksPage(uid,cursor,page,"before",new WorksNextPageCallback(this,callback));
    }
    public ArrayList<Block> getBlocks(){
        return blocks;
    }
    public WorkProfile[] getWorkProfiles(){
        // This throws NullPointerException if no works answer has been stored yet, or if the
        // stored answer had no data.
        return worksResponse.getWorkProfiles();
    }
    public WorkDetailResponse getWorkDetail(){
        return workDetail;
    }
}
