package com.qianfanyun.skinlibrary.bean.config;

import com.pelmevex.app74590.base.retrofit.HostManager;

/**
 * The site's texts and pages: service_provision_content is the page of the service agreement (a page of
 * the default host is opened on the host setting: JumpUtils).
 */
public class Copywriting {
    private String service_provision_content = HostManager.DEFAULT_HOST + "wap/service-provision";

    public String getService_provision_content() { return service_provision_content; }
    public void setService_provision_content(String service_provision_content) { this.service_provision_content = service_provision_content; }
}
