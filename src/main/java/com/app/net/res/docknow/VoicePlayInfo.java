/*
 * Plain holder of one track's playback and display fields. Unlike the other classes here, it
 * carries no Jackson annotation and is not Serializable.
 */
package com.app.net.res.docknow;

public class VoicePlayInfo {
	public String voiceTitle;
	public String voiceDeclaration;
	public String voiceDuration;
	/** 图片 */
	public String voiceImg;
	public String voiceUrl;
	public int voiceListen;
	public int voiceLikes;
	public String id;
	public String price;
	/** 是否付费 */
	public boolean isPurchase;
	/** 是否喜欢 */
	public boolean isLike;
}
