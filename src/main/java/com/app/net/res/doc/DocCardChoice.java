/*
 * Holds lists of knowledge items, doctor articles and consult records that Jackson fills from a
 * response, ignoring unknown properties. Each getter creates and stores an empty ArrayList when
 * its field is null, so callers can iterate or add without null checks, and later reads return
 * that same list.
 */
package com.app.net.res.doc;

import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.doc.article.DocArticleVo;
import com.app.net.res.eye.doc.DocKnowRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocCardChoice implements Serializable{
	
	private List<DocKnowRes> snsKnowledgeList;
	private List<DocArticleVo> userDocArticleList;
	private List<ConsultInfoDTO> consultInfoList;
	
	public List<DocKnowRes> getSnsKnowledgeList() {
		// A setter given null resets the field, and the next get creates a fresh empty list.
		if(snsKnowledgeList == null) {
			snsKnowledgeList = new ArrayList<DocKnowRes>();
		}
		return snsKnowledgeList;
	}
	
	public void setSnsKnowledgeList(List<DocKnowRes> snsKnowledgeList) {
		this.snsKnowledgeList = snsKnowledgeList;
	}
	
	public List<DocArticleVo> getUserDocArticleList() {
		if(userDocArticleList == null) {
			userDocArticleList = new ArrayList<DocArticleVo>();
		}
		return userDocArticleList;
	}
	
	public void setUserDocArticleList(List<DocArticleVo> userDocArticleList) {
		this.userDocArticleList = userDocArticleList;
	}

	public List<ConsultInfoDTO> getConsultInfoList() {
		if(consultInfoList == null) {
			consultInfoList = new ArrayList<ConsultInfoDTO>();
		}
		return consultInfoList;
	}

	public void setConsultInfoList(List<ConsultInfoDTO> consultInfoList) {
		this.consultInfoList = consultInfoList;
	}
}
