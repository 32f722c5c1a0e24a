package com.qianfanyun.base.util;

/** AvatarLoader under the name the chat rows use (AvatarHelper.INSTANCE.loadAvatar(view, uri)). */
public class AvatarHelper extends AvatarLoader {
}
