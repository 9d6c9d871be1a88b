/*
 * Serializable data holder describing one image: its type, size, time, name, ids, file path and
 * source path, rotation angle, whether it is the original, and whether it may be picked in
 * multi-select.
 */
package com.app.config.entity;

import java.io.Serializable;

public class ImageEntity implements Serializable {

	/**
	 * 图片类型
	 */
	public String iamgeType;

	/**
	 * 图片大小
	 */
	public String imageSize;

	/**
	 * 图片时间
	 */
	public long iamgeTime;

	/**
	 * 图片名称
	 */
	public String imageName;

	/**
	 * 图片id
	 */
	public String imageId;

	/**
	 * 图片文件Id
	 */
	public String imageFileId;

	/**
	 * 图片文件Name
	 */
	public String imageFileName;

	/**
	 * 图片路径
	 */
	public String imagePath;

	/**
	 * 图片源路径
	 */
	public String imagePathSource;

	/**
	 * 图片旋转角度
	 */
	public int iamgeAngle;

	/**
	 * 图片是否原图
	 */
	public boolean originalShape;

	/**
	 * 是否可用来选择多图
	 */
	public boolean isOption;

}
