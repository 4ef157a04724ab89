/*
 * Submits user feedback text together with the openid and token that identify the sender.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.AddComplaintBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class FeedbackModel extends BaseModel {




    /**
     * 意见反馈提交接口
     * @param rxObservable
     * @param addComplaintBean
     */
    public void requestAddComplaint(RxObservable rxObservable, AddComplaintBean addComplaintBean){
        // A null bean skips the submission, and the observer gets nothing. Content is sent as the
        // bean holds it, with no trimming or length check here.
        if (addComplaintBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",addComplaintBean.getOpenid());
            map.put("token",addComplaintBean.getToken());
            map.put("content",addComplaintBean.getContent());
            observable()
                    .addComplaint(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
