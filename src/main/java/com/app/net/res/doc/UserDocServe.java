package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One service of a doctor (moduleId e.g. CONSULT_PIC, BOOK): whether it is open, and its price
 * in fen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDocServe implements Serializable {
    public String moduleId;
    public boolean used;
    public String servePrice;

    public boolean getUsed() {
        return used;
    }

    public String getServePrice() {
        return servePrice;
    }
}
