/*
 * Immutable apart from its array: holds one search's query, estimated hit count and result
 * elements, set once by the constructor and read back through getters.
 */
package org.objectweb.wssample.genbean.google;

/**
 * Result of a Google search, named as in the service's WSDL.
 */
public class GoogleSearchResult {

    private final String searchQuery;

    private final int estimatedTotalResultsCount;

    private final ResultElement[] resultElements;

    public GoogleSearchResult(String searchQuery, int estimatedTotalResultsCount, ResultElement[] resultElements) {
        this.searchQuery = searchQuery;
        this.estimatedTotalResultsCount = estimatedTotalResultsCount;
        this.resultElements = resultElements;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public int getEstimatedTotalResultsCount() {
        return estimatedTotalResultsCount;
    }

    /**
     * The array is stored and returned as given, not copied, so callers see and share the same
     * elements.
     */
    public ResultElement[] getResultElements() {
        return resultElements;
    }
}
