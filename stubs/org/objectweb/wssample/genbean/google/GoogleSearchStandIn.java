// Stand-in for the Google search web service, which can't be reached from here: it searches the small
// page list pages.txt beside it. A page matches when every word of the query is in its title or
// snippet; the count is the number of pages that match. It takes no licence key and checks none.
package org.objectweb.wssample.genbean.google;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleSearchStandIn implements GoogleSearchPort {

    /** The pages, each a URL, a title and a snippet. */
    private final List<String[]> pages = new ArrayList<>();

    public GoogleSearchStandIn() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                GoogleSearchStandIn.class.getResourceAsStream("pages.txt"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.isBlank()) {
                    pages.add(line.split("\t", 3));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * filter, restrict, safeSearch, lr, ie and oe are ignored here, whereas the real service
     * applies them.
     */
    public GoogleSearchResult doGoogleSearch(String key, String q, int start, int maxResults, boolean filter,
            String restrict, boolean safeSearch, String lr, String ie, String oe) {
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<ResultElement> found = new ArrayList<>();
        for (String[] page : pages) {
            String text = (page[1] + " " + page[2]).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(new ResultElement(page[0], page[1], page[2]));
            }
        }
        List<ResultElement> shown = found.subList(Math.min(start, found.size()), Math.min(start + maxResults, found.size()));
        return new GoogleSearchResult(q, found.size(), shown.toArray(new ResultElement[0]));
    }
}
