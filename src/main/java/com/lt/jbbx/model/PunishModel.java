package com.lt.jbbx.model;

/**
 * 行政处罚列表(requestPunishList)：与企业详情页同一接口，沿用 CompanyDetailsModel 的请求
 */
public class PunishModel extends CompanyDetailsModel {
}
