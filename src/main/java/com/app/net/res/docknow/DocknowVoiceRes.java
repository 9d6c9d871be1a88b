/*
 * Deserialized audio album with description, price, sales count, recommendation and purchase
 * fields. getPrice and getOldPrice pass the integer fee fields through NumberUtils.formatPercent
 * to get display text. isFee reports whether albumFee is zero.
 */
package com.app.net.res.docknow;

import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocknowVoiceRes implements Serializable {

	public String id;

	/**
	 * 专辑描述
	 */
	public String albumDescription;

	/**
	 * 专辑描述显示在小圆点之后的描述
	 */
	public String albumCoverDesc;

	/**
	 * 专辑标题
	 */
	public String albumTitle;
	/**
	 * 专辑封面图片
	 */
	public String albumPic;

	/**
	 * 专辑音频个数
	 */
	public int audioNum;
	/**
	 * 专辑收费，为0说明是免费的
	 */
	public int albumFee;
	/**
	 * 专辑原价
	 */
	public int albumOriginalFee;
	/**
	 * 专辑购买数量，即多少人购买
	 */
	public int purchaseNum;
	/**
	 * 专辑类型
	 */
	public String albumCategory;
	/**
	 * 创建时间
	 */
	public long createTime;
	/**
	 * 修改者
	 */
	public String modifierId;
	/**
	 * 创建者
	 */
	public String creatorId;

	public String creatorType;

	public String hosId;

	public long modifyTime;

	public String modifierType;
	/**
	 * 是否推荐，推荐为true
	 */
	public boolean isRecommend;

	/**
	 * 推荐排序
	 */
	public int recommendSort;
	/**
	 * 是否已购买
	 */
	public boolean isPurchase;

	/**
	 * Both price getters use the same formatter, so the current price and the original price
	 * render the same way.
	 */
	public String getPrice(){
		return NumberUtils.formatPercent(albumFee);
	}

	public String getOldPrice(){
		return NumberUtils.formatPercent(albumOriginalFee);
	}

	/**
	 * Returns true exactly when albumFee is 0, which the field's own note marks as a free album.
	 * Any nonzero fee, including a negative one, gives false.
	 */
	public boolean isFee(){
		return albumFee == 0;
	}

	public String getalbumDescription(){
		return  "";
	}
}
