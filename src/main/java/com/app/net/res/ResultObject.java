package com.app.net.res;

import com.app.net.res.doc.DocRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply envelope with data: one object, a list with its page, the login token, and the doctor
 * of an evaluation list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultObject<T> extends BaseResult {
    public T obj;
    public List<T> list;
    public Paginator page;
    public String token;
    public DocRes userDoc;
}
