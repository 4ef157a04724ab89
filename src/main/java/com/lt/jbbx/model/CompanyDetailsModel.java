/*
 * Issues every request behind the company details page: three follow-state calls (check, follow,
 * unfollow) and eleven section requests such as staff, shareholders, patents, trademarks and court
 * records. Each public method skips a null bean and builds its parameter map through focusFields
 * or companyFields. It turns the map into a body with generateRequestBody and subscribes the
 * caller's RxObservable after composing RxTransformer.switchSchedulers(this). The companyFields
 * flag decides whether the page field is sent. Nothing is stored between calls, so the methods can
 * run in any order.
 */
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
        // A null bean sends nothing and rxObservable is never called back; every method in this
        // class behaves the same way.
        if (requestCompanyFocusBean != null){
            // Check, follow and unfollow send the same four fields and differ only in the
            // endpoint.
            observable().check_focus_company(generateRequestBody(focusFields(requestCompanyFocusBean)))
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
            observable().focus_company(generateRequestBody(focusFields(requestCompanyFocusBean)))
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
            observable().quit_focus_company(generateRequestBody(focusFields(requestCompanyFocusBean)))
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
            // Unpaged: only id, openid and token are sent, so any page set on the bean is ignored.
            observable().employeeList(generateRequestBody(companyFields(requestCompanyDetailsBean, false)))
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
            // The shareholder list uses the same unpaged field set as the employee list.
            observable().partnerList(generateRequestBody(companyFields(requestCompanyDetailsBean, false)))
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
            observable().companyDetail(generateRequestBody(companyFields(requestCompanyDetailsBean, false)))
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
            observable().patentList(generateRequestBody(companyFields(requestCompanyDetailsBean, true)))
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
            observable().softwareCopyRightList(generateRequestBody(companyFields(requestCompanyDetailsBean, true)))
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
            // Website filings go unpaged, like the employee, partner and detail requests, so the
            // bean's page is not sent.
            observable().websiteList(generateRequestBody(companyFields(requestCompanyDetailsBean, false)))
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
            observable().tradeMarkList(generateRequestBody(companyFields(requestCompanyDetailsBean, true)))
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
            observable().noticeList(generateRequestBody(companyFields(requestCompanyDetailsBean, true)))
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
            observable().announceList(generateRequestBody(companyFields(requestCompanyDetailsBean, true)))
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
            // JudgementListModel, PunishModel, SoftwareCopyModel and TradeMarkModel declare no
            // members of their own, so they reach these paged endpoints only through the inherited
            // methods.
            observable().punishList(generateRequestBody(companyFields(requestCompanyDetailsBean, true)))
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
            observable().judgementList(generateRequestBody(companyFields(requestCompanyDetailsBean, true)))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 关注类接口的参数
     */
    private Map<String,String> focusFields(RequestCompanyFocusBean bean){
        // A fresh HashMap on each call keeps requests independent. A null getter result is stored
        // as a null value and passed to generateRequestBody like the others.
        Map<String,String> map = new HashMap<>();
        map.put("id",bean.getId());
        // info is sent only by the follow calls; id, openid and token are shared with the list
        // calls.
        map.put("info",bean.getInfo());
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        return map;
    }

    /**
     * 分项列表的参数，分页的列表带page
     */
    private Map<String,String> companyFields(RequestCompanyDetailsBean bean, boolean paged){
        // Example: a bean with id "7" and page "2" gives {id, openid, token} when paged is false
        // and {id, openid, token, page="2"} when true.
        Map<String,String> map = new HashMap<>();
        map.put("id",bean.getId());
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        // The flag, not the bean, decides paging. A page set on the bean is dropped for unpaged
        // sections, and for paged ones a missing page is put into the map as null.
        if (paged){
            map.put("page",bean.getPage());
        }
        return map;
    }

}
