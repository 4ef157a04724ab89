package com.lt.jbbx.model;

/**
 * 软件著作权列表(requestSoftwareCopyRightList)：与企业详情页同一接口，沿用 CompanyDetailsModel 的请求
 */
public class SoftwareCopyModel extends CompanyDetailsModel {
}
