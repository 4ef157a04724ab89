package com.lt.jbbx.okhttp;

import java.io.File;

public class FileParam {

	/**
	 * form的字段名称
	 */
	private String name;

	/**
	 * 上传的文件名称
	 */
	private String fileName;

	/**
	 * 上传的文件
	 */
	private File uploadFile;

	/**
	 * 上传文件的二进制数据
	 */
	private byte[] datas;

	/**
	 * 构造方法
	 * 
	 * @param name
	 *            form name名称
	 * @param fileName
	 *            上传的文件名
	 * @param uploadFilePath
	 *            上传文件的路径
	 */
	public FileParam(String name, String fileName, String uploadFilePath) {
		// The path is only wrapped in a File here; nothing checks that it exists.
		this(name, fileName, new File(uploadFilePath));
	}

	/**
	 * 构造方法
	 * 
	 * @param name
	 *            上传文件二进制数据的form name属性值
	 * @param fileName
	 *            上传二进制数据的文件名
	 * @param datas
	 *            上传的二进制数据
	 */
	public FileParam(String name, String fileName, byte[] datas) {
		// Each constructor sets exactly one of datas and uploadFile and leaves the other null, so
		// a reader has to check both.
		super();
		this.name = name;
		this.fileName = fileName;
		this.datas = datas;
	}

	public FileParam(String name, String fileName, File uploadFile) {
		super();
		this.name = name;
		this.fileName = fileName;
		this.uploadFile = uploadFile;
	}

	/**
	 * 获得上传的字段名
	 */
	public String getFieldName() {
		return name;
	}

	/**
	 * 获得上传的文件名
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * 获得上传的文件
	 */
	public File getUploadFile() {
		return uploadFile;
	}

	public byte[] getDatas() {
		return datas;
	}

}
