/*
 * Deserialized record for a doctor linked to an audio album. It holds the avatar, name and title
 * shown in lists, plus hospital, album and modifier ids; unknown JSON properties are ignored.
 */
package com.app.net.res.docknow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocknowDocRes implements Serializable {
    public String id;
    public String docId;

    public String docAvatar;
    public String docName;
	public String docTitle;

    public String hosId;

    public  String modifierId;

    public String modifierType;

    public long modifyTime;

	public String albumId;


}
