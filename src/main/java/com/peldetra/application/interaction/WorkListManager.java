/*
 * Loads works for display through the shared WorkService: a page of work profiles, or the full
 * detail of one work as blocks. Each load passes a callback from this package that writes
 * worksResponse, or workDetail together with blocks, on this object before signalling success. The
 * getters therefore reflect the last load that completed.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WorksResponse;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api2.UserService;
import com.peldetra.application.Data.api2.WorkService;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;

import java.util.ArrayList;

public class WorkListManager extends ContextProvider {

    ArrayList<Block> blocks = new ArrayList<>();

    WorksResponse worksResponse;

    WorkDetailResponse workDetail;

    WorkService worksRepository;

    UserService userService;

    public WorkListManager() {
        worksRepository = WorkService.getInstance();
        userService = UserService.getInstance();
    }

    public void loadWorks(int pageIndex, RequestCallback callback) {
        worksRepository.fetchWorks(pageIndex, new WorkListWorksCallback(this, callback));
    }

    public void loadWorksFiltered(String lastWorkId, int pageSize, RequestCallback callback) {
        // Passes lastWorkId, pageSize and the fixed string "before" to fetchWorksPage. The reply
        // replaces the same worksResponse that loadWorks fills.
        worksRepository.fetchWorksPage(lastWorkId, pageSize, "before", new WorksRefreshCallback(this, callback));
    }

    public void loadWorkDetail(String workId, RequestCallback callback) {
        worksRepository.fetchWorkDetail(workId, new WorkListDetailCallback(this, callback));
    }

    public ArrayList<Block> getBlocks() {
        return blocks;
    }

    public WorkDetailResponse getWorkDetail() {
        return workDetail;
    }

    /**
     * worksResponse stays null until a list load succeeds, so call this only after loadWorks or
     * loadWorksFiltered has reported success.
     */
    public WorkProfile[] getWorkProfiles() {
        return worksResponse.getWorkProfiles();
    }
}
