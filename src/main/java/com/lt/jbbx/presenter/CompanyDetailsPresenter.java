/*
 * Presenter for a company details screen that hands each typed request bean to a
 * CompanyDetailsModel, together with an RxObservable callback, and routes the reply back to the
 * view. Every callback follows the same gate. A null reply or any exception ends in a generic
 * retry message, and a MessageBean error code other than 0 forwards the server's message. An error
 * code of 0 counts as success. The follow-status methods pass the reply itself, or a converted
 * ReceiveCheckFocusBean, to a dedicated view method. Most other requests re-read the reply as a
 * list bean and report only the first item's site_url through requestUrlSuccess.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.CompanyDetailsContract;
import com.lt.jbbx.entity.CompanyDelBean;
import com.lt.jbbx.entity.CompanyGsBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveCheckFocusBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.entity.RequestCompanyFocusBean;
import com.lt.jbbx.model.CompanyDetailsModel;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

//公司详情 Presenter
public class CompanyDetailsPresenter extends BasePresenter<CompanyDetailsContract.ICompanyDetailsView<Object>, CompanyDetailsModel> implements CompanyDetailsContract.ICompanyDetailsPresenter<Object> {

    /**
     * Each presenter builds its own CompanyDetailsModel and hands it, with the context and view,
     * to BasePresenter. The request methods below reach that model and view through mModel and
     * mView.
     */
    public CompanyDetailsPresenter(Context mContext, CompanyDetailsContract.ICompanyDetailsView<Object> mView) {
        super(mContext, mView, new CompanyDetailsModel());
    }

    /**
     * Checks whether the company is followed. The argument must be a RequestCompanyFocusBean or
     * null. The cast runs as an argument before the model is called, so any other type throws
     * ClassCastException straight out of this method, with no view callback.
     */
    @Override
    public void requestCheckFocusCompany(Object o) {
        mModel.requestCheckFocusCompany(new RxObservable() {
            // The parameter o here is the reply from the model and shadows the request argument of
            // the enclosing method.
            @Override
            public void onSuccess(Object o) {
                try {
                    // A null reply is reported with the generic "an error occurred, please retry
                    // later" text rather than being treated as an empty success.
                    if (o != null) {
                        // A reply that is not a MessageBean fails this cast, and the catch below
                        // turns it into the generic failure message.
                        MessageBean mb = (MessageBean) o;
                        // Error code 0 is the only success value. Any other code, for example 1,
                        // sends the server's own message text to the view.
                        if (mb.getError() == 0) {
                            // The reply is converted with GsonUtils.modelToB into a
                            // ReceiveCheckFocusBean before the view sees it. A conversion error
                            // lands in the catch.
                            mView.requestCheckFocusCompanySuccess(GsonUtils.modelToB(o, ReceiveCheckFocusBean.class));
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常,请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            // Transport-level failures skip the error-code check. This callback has no try, so an
            // exception from the view propagates to the caller of onFail.
            @Override
            public void onFail(String msg) {
                // The message from the model is passed on unchanged, whatever its value.
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyFocusBean) o);
    }

    /**
     * Follows the company. It uses the same gate as the check request, but on success the
     * MessageBean itself goes to the view with no conversion.
     */
    @Override
    public void requestFocusCompany(Object o) {
        mModel.requestFocusCompany(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            // Only the MessageBean fields are available to the view here, since
                            // the reply is not re-read into a richer bean.
                            mView.requestFocusCompanySuccess(mb);
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyFocusBean) o);
    }

    /**
     * Unfollows the company, mirroring requestFocusCompany. It takes a RequestCompanyFocusBean and
     * passes the raw MessageBean to requestQuitFocusCompanySuccess.
     */
    @Override
    public void requestQuitFocusCompany(Object o) {
        mModel.requestQuitFocusCompany(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            // The same MessageBean that passed the error check is handed over, so
                            // the view can read its message text.
                            mView.requestQuitFocusCompanySuccess(mb);
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyFocusBean) o);
    }

    @Override
    public void requestConstructorListSearch(Object o) {

    }

    @Override
    public void requestTenderList(Object o) {

    }

    @Override
    public void requestBidItemList(Object o) {

    }

    /**
     * Requests the employee list with a RequestCompanyDetailsBean; any other argument type throws
     * ClassCastException before the model runs. The view receives a single URL, not the list.
     */
    @Override
    public void requestEmployeeList(Object o) {
        mModel.requestEmployeeList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            // The reply is serialised to JSON and parsed back as a CompanyDelBean.
                            // This exposes the data and item-list fields that the MessageBean view
                            // does not offer.
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            // The checks short-circuit left to right, so getItemList is never
                            // called on null data. With an itemList of size 0 the user sees "no
                            // data yet"; with size 3 only the first item's site_url is used.
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                // Only index 0 is read, and its site_url, even if null, goes
                                // straight to requestUrlSuccess.
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the partner list through the same JSON re-read and first-item rule. The view is
     * given only the URL, with nothing marking which request produced it.
     */
    @Override
    public void requestPartnerList(Object o) {
        mModel.requestPartnerList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            // An empty or missing item list is reported as a failure, "no data
                            // yet", rather than as a successful empty result.
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the company's basic details. Unlike the list requests, it re-reads the reply as a
     * CompanyGsBean, whose data is a single object holding site_url.
     */
    @Override
    public void requestCompanyDetail(Object o) {
        mModel.requestCompanyDetail(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyGsBean companyDelBean = HttpUtils.fromJson(json, CompanyGsBean.class);
                            // Only the null check on data applies here, because there is no list.
                            // A non-null data object always yields a requestUrlSuccess call, even
                            // when its site_url is null.
                            if (companyDelBean.getData() != null) {
                                mView.requestUrlSuccess(companyDelBean.getData().getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the patent list. It takes a RequestCompanyDetailsBean and reports the first item's
     * site_url, or "no data yet" when the list is empty.
     */
    @Override
    public void requestPatentList(Object o) {
        mModel.requestPatentList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            // The condition matches the other list requests, so a reply of
                            // {error:0, data:null} ends in "no data yet" rather than the generic
                            // exception text.
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    @Override
    public void requestSoftwareCopyRightList(Object o) {
        mModel.requestSoftwareCopyRightList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    // Cast, parse and view-callback exceptions all collapse into this one generic
                    // message, so the original cause is not passed on to the view.
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the website list. Its success and failure outcomes go to the same two view methods
     * as every other URL request in this presenter.
     */
    @Override
    public void requestWebsiteList(Object o) {
        mModel.requestWebsiteList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                // A reply with several sites still produces one requestUrlSuccess
                                // call, carrying the site_url of the first entry.
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the trademark list. A non-zero error code is reported with the server's message,
     * not the generic text.
     */
    @Override
    public void requestTradeMarkList(Object o) {
        mModel.requestTradeMarkList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                // The first trademark item's site_url is taken as the whole
                                // result.
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    @Override
    public void requestQualificationList(Object o) {

    }

    /**
     * Requests the notice list. A null reply and a thrown exception both produce the same generic
     * text, so the view cannot tell them apart.
     */
    @Override
    public void requestNoticeList(Object o) {
        mModel.requestNoticeList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                // Only the first notice's site_url reaches the view. The rest of
                                // the list is parsed but not used.
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the announcement list with the same gate and first-item URL rule as the notice
     * list.
     */
    @Override
    public void requestAnnounceList(Object o) {
        mModel.requestAnnounceList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                // An empty announcement list shows "no data yet", while a missing
                                // data object produces the same message.
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the penalty list, taking a RequestCompanyDetailsBean; any other argument type
     * throws ClassCastException before the model is called.
     */
    @Override
    public void requestPunishList(Object o) {
        mModel.requestPunishList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                // Success means a non-empty item list here; error code 0 with no
                                // items still ends in onRequestFails.
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }
                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }

    /**
     * Requests the judgement list, which is handled like the other list requests and reduced to
     * one URL for the view.
     */
    @Override
    public void requestJudgementList(Object o) {
        mModel.requestJudgementList(new RxObservable() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (o != null) {
                        MessageBean mb = (MessageBean) o;
                        if (mb.getError() == 0) {
                            String json = GsonUtils.moduleToJson(o);
                            CompanyDelBean companyDelBean = HttpUtils.fromJson(json, CompanyDelBean.class);
                            if (companyDelBean.getData() != null && companyDelBean.getData().getItemList() != null && companyDelBean.getData().getItemList().size() > 0) {
                                // The first judgement item's site_url is forwarded, and a null
                                // site_url is passed through unchanged.
                                mView.requestUrlSuccess(companyDelBean.getData().getItemList().get(0).getSite_url());
                            } else {
                                mView.onRequestFails("暂无数据");
                            }

                        } else {
                            mView.onRequestFails(mb.getMessage());
                        }
                    } else {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            // Failures reported by the model reach the view directly, with none of the reply
            // checks above.
            @Override
            public void onFail(String msg) {

                mView.onRequestFails(msg);
            }
        }, (RequestCompanyDetailsBean) o);
    }
}
