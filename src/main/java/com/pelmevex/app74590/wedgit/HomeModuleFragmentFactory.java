/*
 * Builds the fragment for one bottom navigation tab from the app's skin configuration. The static
 * method reads the module at the tab index, fills a bundle with the tab name, the type and two
 * flags, and then switches on the module type. Each branch creates its fragment and may add its
 * own bundle values. Any fragment created is handed the module, and some types yield no fragment,
 * so callers can receive null.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app74590.fragment.ChatFragment;
import com.pelmevex.app74590.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app74590.fragment.ShortVideoFragment;
import com.pelmevex.app74590.fragment.channel.ChannelFragment;
import com.pelmevex.app74590.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app74590.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app74590.fragment.forum.ForumPlateFragment;
import com.pelmevex.app74590.fragment.home.HomeAllForumFragment;
import com.pelmevex.app74590.fragment.pai.PaiFriendFragment;
import com.pelmevex.app74590.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app74590.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app74590.util.StaticUtil;
import com.pelmevex.app74590.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import id.UserSession;

public class HomeModuleFragmentFactory {
    /**
     * 根据底部导航的位置创建对应模块的fragment
     */
    public static BaseHomeFragment createModuleFragment(Context context, int maintabIndex) {
        // The index must lie within the configured modules list; there is no range check here.
        Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(maintabIndex);
        String moduleType = module.getType();
        String tabname = module.getTab_name();
        BaseHomeFragment fragment = null;
        // Only branches that pass the bundle on use it; types such as tribe, message, paihot and
        // forum build their fragments from other arguments and ignore these values.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tabname);
        bundle.putString("top_tab_type", moduleType);
        bundle.putBoolean("isFromModule", true);
        // Switching on a String throws NullPointerException when the module type is null.
        switch (moduleType) {
            case "my":
                // These types share ChannelFragment.newInstance with the same bundle and differ
                // only in cid: dynamic 0, quanzi 1, find 2, my 4, community 5.
                bundle.putString("cid", "4");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "tribe":
                // Which tribe fragment is built depends on whether the current user session
                // reports party membership.
                if (!UserSession.getInstance().isPartyMember()) {
                    fragment = ZhiBuListFragment.newInstance(true);
                } else {
                    fragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "cloud":
                bundle.putInt("target_id", module.getCloud().getTarget_id());
                bundle.putInt("content_type", module.getCloud().getContent_type());
                bundle.putInt("show_nav", module.getShow_nav());
                fragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "message":
                fragment = ChatFragment.newInstance(1, "");
                break;
            // Publish leaves the fragment null, so no fragment is created and no module is set for
            // that tab.
            case "publish":
                break;
            case "shop":
                // Only a direct type of 1 opens the configured URL in a web view fragment; any
                // other value returns null.
                if (module.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "define":
                if (module.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "find":
                bundle.putString("cid", "2");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(
                        2,
                        StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB
                );
                break;
            case "category_message_native":
                fragment = new ClassifyHomeFragment();
                break;
            case "dynamic":
                bundle.putString("cid", "0");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "quanzi":
                bundle.putString("cid", "1");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "channel":
                fragment = ChannelFragment.newInstanceByChannelId(module.getChannel_id(), true, "", false);
                break;
            case "community":
                bundle.putString("cid", "5");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "video":
                fragment = new HomeContentPayVideoListOutFragment();
                break;
            case "forum":
                fragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "all_forum":
                fragment = new HomeAllForumFragment();
                break;
            case "make_friend":
                fragment = new PaiFriendFragment();
                break;
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            default:
                // Unknown types fall back to a web view fragment with an empty URL, so they still
                // yield a non-null fragment.
                fragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }
        if (fragment != null) {
            // For this type the floating entrance is cleared on the module object before the
            // fragment receives it.
            if ("category_message_native".equals(moduleType)) {
                module.setFloat_entrance(null);
            }
            fragment.setModule(module);
        }
        return fragment;
    }
}
