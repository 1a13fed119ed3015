/*
 * Wraps an array of WorkProfile summaries. getWorkProfiles returns the same array reference that
 * setWorkProfiles stored.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.Works.WorkProfile;

public class WorksResponse {
    WorkProfile[] workProfiles;

    public WorkProfile[] getWorkProfiles() {
        return workProfiles;
    }

    public void setWorkProfiles(WorkProfile[] workProfiles) {
        this.workProfiles = workProfiles;
    }
}
