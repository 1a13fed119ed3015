/*
 * Stand-in for Glide's request type; the app only names it.
 */
package com.bumptech.glide.request;

public interface Request {
}
