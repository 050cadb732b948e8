package org.objectweb.wssample.genbean.google;

/**
 * One page found by a Google search, named as in the service's WSDL.
 */
public class ResultElement {

    private final String URL;

    private final String title;

    private final String snippet;

    /**
     * All three fields are set once here. Null is kept as given; nothing is checked.
     */
    public ResultElement(String URL, String title, String snippet) {
        this.URL = URL;
        this.title = title;
        this.snippet = snippet;
    }

    public String getURL() {
        return URL;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
