/*
 * Tribe status as public fields: a tribe_id and an alert object holding a message and a list of
 * buttons, each with its own text and direct target.
 */
package com.pelmevex.app74590.entity;

import java.util.List;

public class MyTribeStatusEntity {

    public int tribe_id; // 部落ID
    public AlertObjBean alert_obj; // 提示框对象

    public static class AlertObjBean {

        public String message; // 提醒文案
        public List<ButtonsBean> buttons; // 提醒弹窗跳转按钮

        public static class ButtonsBean {

            public String text;// 按钮文字
            public String direct; // 跳转地址
        }
    }
}
