package com.app.net.res.other.main;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Reply type ApiMain.imageCode declares; MainManger reads the body as CodeRegisterResult.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainRes implements Serializable {
}
