package com.app.net.res.other.main;

import com.app.net.res.other.code.CodeRegisterResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Reply type ApiMain.imageCode declares: the image code, which MainManger reads as CodeRegisterResult.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainRes extends CodeRegisterResult implements Serializable {
}
