/*
 * Stand-in for LiteHttp's StringRequest (com.litesuits.http), written for this project: the response
 * body as a String.
 */
package com.litesuits.http.request;

public class StringRequest extends AbstractRequest<String> {
    public StringRequest(String url) {
        super(url);
    }

    @Override
    public String parse(String body) {
        return body;
    }
}
