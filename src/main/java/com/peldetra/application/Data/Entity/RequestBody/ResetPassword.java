/*
 * Request body holding one password string, kept as plain text in the field.
 */
package com.peldetra.application.Data.Entity.RequestBody;

public class ResetPassword {
    String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
