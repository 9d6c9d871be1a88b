package com.app.net.res.pay;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of a payment order (not wrapped in obj): keyword is the payment id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayEaxmineRes extends BaseResult {
    public String keyword;
}
