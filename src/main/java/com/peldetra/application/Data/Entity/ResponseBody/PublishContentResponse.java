/*
 * Returns a work id together with a map from String keys to UploadFile entries.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.UploadFile;

import java.util.Map;

public class PublishContentResponse {
    /**
     * The map passed to setFilesMap is kept as is, so later changes to it show through
     * getFilesMap.
     */
    Map<String, UploadFile> filesMap;
    String workId;
    public Map<String, UploadFile> getFilesMap() {
        return filesMap;
    }

    public String getWorkId() {
        return workId;
    }

    public void setFilesMap(Map<String, UploadFile> filesMap) {
        this.filesMap = filesMap;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
