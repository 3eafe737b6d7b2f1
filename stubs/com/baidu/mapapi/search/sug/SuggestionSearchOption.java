/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves: what to
 * suggest places for.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption() {
    }

    /** Suggestions are always of the city given. */
    public SuggestionSearchOption citylimit(Boolean cityLimit) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
