/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

public class EmptyResponse {
}
