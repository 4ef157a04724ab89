package com.lt.jbbx.observable;

import com.lt.jbbx.entity.MessageBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 接口地址
 */
public interface Observable {

    //普通登录
    @POST("/General/Account/accountLogin")
    @Multipart
    io.reactivex.Observable<MessageBean>  login(@PartMap Map<String,RequestBody> params);

    //验证码登录
    @POST("/General/Account/Sign_up")
    @Multipart
    io.reactivex.Observable<MessageBean>  codeLogin(@PartMap Map<String,RequestBody> params);

    //发送登录验证码
    @POST("/General/Authcode/registerCode")
    @Multipart
    io.reactivex.Observable<MessageBean>  loginCode(@PartMap Map<String,RequestBody> params);

    //忘记密码
    @POST("/General/Account/setNewPwd")
    @Multipart
    io.reactivex.Observable<MessageBean>  forgetPwd(@PartMap Map<String,RequestBody> params);


    //发送注册验证码
    @POST("/General/Authcode/registerCode")
    @Multipart
    io.reactivex.Observable<MessageBean>  registerCode(@PartMap Map<String,RequestBody> params);

    //忘记密码发送验证码
    @POST("/General/Authcode/forgetPwdCode")
    @Multipart
    io.reactivex.Observable<MessageBean>  forgetPwdCode(@PartMap Map<String,RequestBody> params);

    //注册
    @POST("/General/Account/register")
    @Multipart
    io.reactivex.Observable<MessageBean>  register(@PartMap Map<String,RequestBody> params);

    //会员信息
    @POST("/General/PersonalCenter/memberInfo")
    @Multipart
    io.reactivex.Observable<MessageBean>  memberInfo(@PartMap Map<String,RequestBody> params);

    //修改信息
    @POST("/General/PersonalCenter/updateInfo")
    @Multipart
    io.reactivex.Observable<MessageBean>  updateInfo(@PartMap Map<String,RequestBody> params);

    //公共条件搜索
    @POST("/companyThree/ThreeItemList/tenderList")
    @Multipart
    io.reactivex.Observable<MessageBean>  tenderList(@PartMap Map<String,RequestBody> params);

    //中标
    @POST("/companyThree/ThreeBidItemList/bidItemList")
    @Multipart
    io.reactivex.Observable<MessageBean>  bidItemList(@PartMap Map<String,RequestBody> params);

    //公共文件搜索
    @POST("/Company/ItemSearchCondition/companySearch")
    io.reactivex.Observable<MessageBean>  companySearch();


    //土建搜索
    @POST("/Company/ItemSearchCondition/constructorSearch")
    io.reactivex.Observable<MessageBean>  constructorSearch();

    //资质搜索
    @POST("/Company/ItemSearchCondition/qualificationSearch")
    io.reactivex.Observable<MessageBean>  qualificationSearch();

    //采购
    @POST("/Company/ItemSearchCondition/supplySearch")
    io.reactivex.Observable<MessageBean>  supplySearch();

    //订阅搜索条件
    @POST("/Company/ItemSearchCondition/subscribeCondition")
    io.reactivex.Observable<MessageBean>  subscribeCondition();

    //注册二级
    @POST("/CompanyTwo/TwoItemList/companyList")
    @Multipart
    io.reactivex.Observable<MessageBean>  companyList(@PartMap Map<String,RequestBody> params);

    //人员
    @POST("/CompanyTwo/TwoExtensionList/employeeList")
    @Multipart
    io.reactivex.Observable<MessageBean>  employeeList(@PartMap Map<String,RequestBody> params);

    //网站备案
    @POST("/CompanyTwo/TwoExtensionList/websiteList")
    @Multipart
    io.reactivex.Observable<MessageBean>  websiteList(@PartMap Map<String,RequestBody> params);

    //商标
    @POST("/CompanyTwo/TwoExtensionList/tradeMarkList")
    @Multipart
    io.reactivex.Observable<MessageBean>  tradeMarkList(@PartMap Map<String,RequestBody> params);

    //合作伙伴
    @POST("/CompanyTwo/TwoExtensionList/partnerList")
    @Multipart
    io.reactivex.Observable<MessageBean>  partnerList(@PartMap Map<String,RequestBody> params);

    //专利
    @POST("/CompanyTwo/TTwoItemList/patentList")
    @Multipart
    io.reactivex.Observable<MessageBean>  patentList(@PartMap Map<String,RequestBody> params);

    //软件著作权
    @POST("/CompanyTwo/TTwoItemList/softwareCopyRightList")
    @Multipart
    io.reactivex.Observable<MessageBean>  softwareCopyRightList(@PartMap Map<String,RequestBody> params);

    //公司详情
    @POST("/Company/ItemDetail/companyDetail")
    @Multipart
    io.reactivex.Observable<MessageBean>  companyDetail(@PartMap Map<String,RequestBody> params);

    //资质
    @POST("/Company/ItemList/qualificationList")
    @Multipart
    io.reactivex.Observable<MessageBean>  qualificationList(@PartMap Map<String,RequestBody> params);

    //三级土建
    @POST("/companyThree/ThreeItemList/constructorListSearch")
    @Multipart
    io.reactivex.Observable<MessageBean>  constructorListSearch(@PartMap Map<String,RequestBody> params);

    //异常名录
    @POST("/Company/ItemList/exceptionList")
    @Multipart
    io.reactivex.Observable<MessageBean>  exceptionList(@PartMap Map<String,RequestBody> params);

    //公告列表
    @POST("/CompanyThree/ThreeItemList/noticeList")
    @Multipart
    io.reactivex.Observable<MessageBean>  noticeList(@PartMap Map<String,RequestBody> params);

    //采招金额
    @POST("/CompanyThree/ThreeItemList/announceList")
    @Multipart
    io.reactivex.Observable<MessageBean>  announceList(@PartMap Map<String,RequestBody> params);

    //裁判文书
    @POST("/CompanyThree/ThreeItemList/judgementList")
    @Multipart
    io.reactivex.Observable<MessageBean>  judgementList(@PartMap Map<String,RequestBody> params);

    //行政处罚
    @POST("/CompanyThree/ThreeItemList/punishList")
    @Multipart
    io.reactivex.Observable<MessageBean>  punishList(@PartMap Map<String,RequestBody> params);

    //公共关注
    @POST("/companyThree/ThreeItemList/focus")
    @Multipart
    io.reactivex.Observable<MessageBean>  focus(@PartMap Map<String,RequestBody> params);

    //取消关注
    @POST("/companyThree/ThreeItemList/quit_focus")
    @Multipart
    io.reactivex.Observable<MessageBean>  quitFocus(@PartMap Map<String,RequestBody> params);

    //查看是否关注
    @POST("/companyThree/ThreeItemList/check_focus")
    @Multipart
    io.reactivex.Observable<MessageBean>  checkFocus(@PartMap Map<String,RequestBody> params);

    //公司关注
    @POST("/companyThree/ThreeItemList/focus_company")
    @Multipart
    io.reactivex.Observable<MessageBean>  focus_company(@PartMap Map<String,RequestBody> params);
    //公司取消关注
    @POST("/companyThree/ThreeItemList/quit_focus_company")
    @Multipart
    io.reactivex.Observable<MessageBean>  quit_focus_company(@PartMap Map<String,RequestBody> params);
    //公司查看是否关注
    @POST("/companyThree/ThreeItemList/check_focus_company")
    @Multipart
    io.reactivex.Observable<MessageBean>  check_focus_company(@PartMap Map<String,RequestBody> params);

    //关注招标消息
    @POST("/companyThree/ThreeItemList/focusTenderList")
    @Multipart
    io.reactivex.Observable<MessageBean>  focusTenderList(@PartMap Map<String,RequestBody> params);

    //关注公司消息
    @POST("/companyThree/ThreeItemList/get_focus_company")
    @Multipart
    io.reactivex.Observable<MessageBean>  getFocusCompany(@PartMap Map<String,RequestBody> params);

    //订阅提交
    @POST("/companyThree/ThreeItemList/addSubscribe")
    @Multipart
    io.reactivex.Observable<MessageBean>  addSubscribe(@PartMap Map<String,RequestBody> params);

    //订阅编辑
    @POST("/companyThree/ThreeItemList/editSubscribe")
    @Multipart
    io.reactivex.Observable<MessageBean>  editSubscribe(@PartMap Map<String,RequestBody> params);

    //订阅详情
    @POST("/companyThree/ThreeItemList/subscribe")
    @Multipart
    io.reactivex.Observable<MessageBean>  subscribe(@PartMap Map<String,RequestBody> params);
    
    //订阅列表
    @POST("/companyThree/ThreeItemList/subscribeList")
    @Multipart
    io.reactivex.Observable<MessageBean>  subscribeList(@PartMap Map<String,RequestBody> params);

    //订阅删除
    @POST("/companyThree/ThreeItemList/delSubscribe")
    @Multipart
    io.reactivex.Observable<MessageBean>  delSubscribe(@PartMap Map<String,RequestBody> params);

    //用户信用分类订阅搜索条件
    @POST("/companyThree/ThreeItemList/subscribeListCount")
    @Multipart
    io.reactivex.Observable<MessageBean>  subscribeListCount(@PartMap Map<String,RequestBody> params);

    //产品列表
    @POST("/Commonuse/Nocheck/comboList")
    io.reactivex.Observable<MessageBean>  comboList();

    //提交充值
    @POST("/Commonuse/Recharge/submitRecharge")
    @Multipart
    io.reactivex.Observable<MessageBean>  submitRecharge(@PartMap Map<String,RequestBody> params);

    //充值记录列表
    @POST("/Commonuse/Recharge/rechargeOrderList")
    @Multipart
    io.reactivex.Observable<MessageBean>  rechargeOrderList(@PartMap Map<String,RequestBody> params);

    //删除充值订单
    @POST("/Commonuse/Recharge/delOrder")
    @Multipart
    io.reactivex.Observable<MessageBean>  delOrder(@PartMap Map<String,RequestBody> params);

    //投诉
    @POST("/General/PersonalCenter/addComplaint")
    @Multipart
    io.reactivex.Observable<MessageBean>  addComplaint(@PartMap Map<String,RequestBody> params);

    //EQ模块搜索
    @POST("/companyThree/InviteSearchCondition/inviteSearch")
    io.reactivex.Observable<MessageBean>  inviteSearch();

    //EQ首页面
    @POST("/Enterprice/Eindex/index")
    io.reactivex.Observable<MessageBean>  index();

    //重新支付
    @POST("/Commonuse/Recharge/rePay")
    @Multipart
    io.reactivex.Observable<MessageBean>  rePay(@PartMap Map<String,RequestBody> params);

    //会员是否到期
    @POST("/Commonuse/Recharge/checkMemVip")
    @Multipart
    io.reactivex.Observable<MessageBean>  checkMemVip(@PartMap Map<String,RequestBody> params);

    //七天会员
    @POST("/Commonuse/Recharge/senvenDaysVip")
    @Multipart
    io.reactivex.Observable<MessageBean>  senvenDaysVip(@PartMap Map<String,RequestBody> params);

}
