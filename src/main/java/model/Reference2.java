package model;

import java.io.Serializable;

public class Reference2 implements Serializable {
    public String reference;
    public String url;

    public Reference2(String reference, String url) {
        this.reference = reference;
        this.url = url;
    }
}
