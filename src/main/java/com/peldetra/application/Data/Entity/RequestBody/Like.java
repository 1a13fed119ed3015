/*
 * Request body holding only a workId string, the same shape as CancelLike.
 */
package com.peldetra.application.Data.Entity.RequestBody;

public class Like {
    String workId;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
