/*
 * Request body with an upload type string, a file count and a category string.
 */
package com.peldetra.application.Data.Entity.RequestBody;

public class PrepareForUpload {
    String type;
    /**
     * An int that defaults to 0 when unset. Nothing here keeps it positive or matches it to any
     * list of files.
     */
    int filesCount;
    String bizCategory;

    public String getBizCategory() {
        return bizCategory;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public String getType() {
        return type;
    }

    public void setBizCategory(String bizCategory) {
        this.bizCategory = bizCategory;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
