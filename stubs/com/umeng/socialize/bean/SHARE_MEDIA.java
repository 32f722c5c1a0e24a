// Stand-in for the Umeng social SDK (com.umeng.socialize): the platforms that the third-party
// sign-in names. Sign-in services are not rebuilt.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
