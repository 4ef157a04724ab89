package com.lt.jbbx.model;

/**
 * 裁判文书列表(requestJudgementList)：与企业详情页同一接口，沿用 CompanyDetailsModel 的请求
 */
public class JudgementListModel extends CompanyDetailsModel {
}
