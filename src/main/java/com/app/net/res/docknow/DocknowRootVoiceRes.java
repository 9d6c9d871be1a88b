/*
 * Wrapper whose single field carries one album object from JSON, ignoring every other property.
 */
package com.app.net.res.docknow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocknowRootVoiceRes implements Serializable{
	public DocknowVoiceRes informationAudioAlbumVo;
}
