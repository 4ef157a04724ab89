package com.lt.jbbx.model;

/**
 * 商标信息列表(requestTradeMarkList)：与企业详情页同一接口，沿用 CompanyDetailsModel 的请求
 */
public class TradeMarkModel extends CompanyDetailsModel {
}
