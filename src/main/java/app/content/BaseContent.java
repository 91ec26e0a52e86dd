/*
 * Base for content objects: no extra headers, the ContentTypes.DEFAULT type unless overridden, and
 * a length that each subclass must supply.
 */
package app.content;

import http.ContentType;
import http.ContentTypes;
import http.Headers;

public abstract class BaseContent {

    public Headers getHeaders() {
        return null;
    }

    public ContentType getContentType() {
        ContentType.Companion.getClass();
        return ContentTypes.DEFAULT;
    }

    public abstract Long getContentLength();
}
