package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.entity.RequestCompanyFocusBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 公司详情页：关注公司，以及各个分项列表
 */
public class CompanyDetailsModel extends BaseModel {

    /**
     * 公司查看是否关注
     * @param rxObservable
     * @param requestCompanyFocusBean
     */
    public void requestCheckFocusCompany(RxObservable rxObservable, RequestCompanyFocusBean requestCompanyFocusBean){
        if (requestCompanyFocusBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyFocusBean.getId());
            map.put("info",requestCompanyFocusBean.getInfo());
            map.put("openid",requestCompanyFocusBean.getOpenid());
            map.put("token",requestCompanyFocusBean.getToken());
            observable().check_focus_company(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 公司关注
     * @param rxObservable
     * @param requestCompanyFocusBean
     */
    public void requestFocusCompany(RxObservable rxObservable, RequestCompanyFocusBean requestCompanyFocusBean){
        if (requestCompanyFocusBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyFocusBean.getId());
            map.put("info",requestCompanyFocusBean.getInfo());
            map.put("openid",requestCompanyFocusBean.getOpenid());
            map.put("token",requestCompanyFocusBean.getToken());
            observable().focus_company(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 公司取消关注
     * @param rxObservable
     * @param requestCompanyFocusBean
     */
    public void requestQuitFocusCompany(RxObservable rxObservable, RequestCompanyFocusBean requestCompanyFocusBean){
        if (requestCompanyFocusBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyFocusBean.getId());
            map.put("info",requestCompanyFocusBean.getInfo());
            map.put("openid",requestCompanyFocusBean.getOpenid());
            map.put("token",requestCompanyFocusBean.getToken());
            observable().quit_focus_company(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 主要人员
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestEmployeeList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            observable().employeeList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 合作伙伴(股东信息)
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestPartnerList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            observable().partnerList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 公司详情(工商信息)
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestCompanyDetail(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            observable().companyDetail(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 专利
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestPatentList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().patentList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 软件著作权
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestSoftwareCopyRightList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().softwareCopyRightList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 网站备案
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestWebsiteList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            observable().websiteList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 商标
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestTradeMarkList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().tradeMarkList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 开庭公告
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestNoticeList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().noticeList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 法院公告
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestAnnounceList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().announceList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 行政处罚
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestPunishList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().punishList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 裁判文书
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestJudgementList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().judgementList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
