/*
 * Stand-in for LiteHttp's HttpMethods (com.litesuits.http), written for this project.
 */
package com.litesuits.http.request.param;

public enum HttpMethods {
    Get, Post
}
