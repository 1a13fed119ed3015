/*
 * Holds one yes-or-no answer, read with isExist and set with setExist.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

public class CheckIfUserExistResponse {
    /**
     * Defaults to false until setExist runs.
     */
    boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
