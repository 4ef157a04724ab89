package com.lt.jbbx.entity;

/**
 * Reply of check_focus_company: data.focus.status, the shape of ReceiveCheckFocusBean.
 */
public class CheckFocusCompanyBean extends ReceiveCheckFocusBean {
}
