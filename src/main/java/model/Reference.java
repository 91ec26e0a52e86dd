/*
 * A cited source: the text to display and the url that AnswerAdapter's rows show.
 */
package model;

import java.io.Serializable;

public class Reference implements Serializable {
    public String reference;
    public String url;

    public Reference(String reference, String url) {
        this.reference = reference;
        this.url = url;
    }
}
