/*
 * Album detail response combining the album itself, its audio tracks and the doctors attached to
 * it. Each part is parsed into its own response type.
 */
package com.app.net.res.docknow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocknowVoiceDetailRes implements Serializable {
	/** 音频专辑详情 */
	public DocknowVoiceRes informationAudioAlbumVo;
	/** 音频详情 */
	public List<DocknowAudioRes> informationAudioUrlList;
	/** 医生列表 */
	public List<DocknowDocRes> informationAudioAlbumDocVoList;
}
