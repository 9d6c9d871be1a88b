/*
 * Paging metadata from a response, with every count held as a string; unknown JSON fields are
 * ignored.
 */
package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Paginator implements Serializable {
    public String total;
    public String pages;
    public String pageNum;
}
