/*
 * Exposes chat settings and user lists to the messaging layer. Contacts and robot users are read
 * through a new UserDao on every call. Settings and sync markers are read from and written to the
 * HXPreferenceUtils singleton. The tone, vibrate and speaker flags also pass through a
 * per-instance map: their setters write the preference and the map together, and their getters
 * fill the map on first read. The constructor initialises the preference helper with the context,
 * so it has run before any other method here is used.
 */
package com.pelmevex.app74590.easemob;

import android.content.Context;

import com.pelmevex.app74590.easemob.db.UserDao;
import com.pelmevex.app74590.easemob.domain.EaseUser;
import com.pelmevex.app74590.easemob.domain.RobotUser;

import java.util.HashMap;
import java.util.Map;

public class EaseHXSDKModel {

    UserDao model = null;
    protected Context context = null;
    /**
     * Holds boxed Boolean values by Key, and only PlayToneOn, VibrateOn and SpakerOn are written
     * here. An entry stays until its setter replaces it, so these getters do not see a preference
     * changed by other code once the entry is cached.
     */
    protected Map<Key, Object> cache = new HashMap<Key, Object>();

    public EaseHXSDKModel(Context ctx) {
        context = ctx;
        // Initialises the preference helper with this context; every other method in the class
        // goes through its getInstance.
        com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.init(context);
    }

    public Map<String, EaseUser> getContacts() {
        // Creates a new UserDao from the stored context on every call; nothing is kept between
        // calls here.
        return new UserDao(context).getContactList();
    }

    /**
     * 获取当前用户username
     *
     * @return
     */
    public String getCurrentUsername() {
        return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().getCurrentUsername();
    }

    public Map<String, RobotUser> getRobotList() {
        return new UserDao(context).getRobotUserList();
    }

    /**
     * 设置来消息时，是否允许有声音
     */
    public void setPlayToneOn(boolean isOn) {
        com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().setPlayToneOn(isOn);
        // Writing the cache along with the preference lets isPlayToneOn return the new value
        // without reading the preference again.
        cache.put(Key.PlayToneOn, isOn);
    }

    public boolean isPlayToneOn() {
        // On a cache miss the preference is read once and stored. For example, a false read here
        // is returned by later calls until setPlayToneOn changes it. The true fallback is used
        // only when val is still null.
        Object val = cache.get(Key.PlayToneOn);
        if (val == null) {
            val = com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isPlayToneOn();
            cache.put(Key.PlayToneOn, val);
        }
        return ((Boolean) (val != null ? val : true)).booleanValue();
    }

    /**
     * 设置来消息时，是否允许震动
     */
    public void setVibrateOn(boolean isOn) {
        com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().setVibrateOn(isOn);
        cache.put(Key.VibrateOn, isOn);
    }

    public boolean isVibrateOn() {
        Object val = cache.get(Key.VibrateOn);
        if (val == null) {
            // Same read-through caching as isPlayToneOn, under the VibrateOn key.
            val = com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isVibrateOn();
            cache.put(Key.VibrateOn, val);
        }
        return ((Boolean) (val != null ? val : true)).booleanValue();
    }

    public void setSpakerOn(boolean paramBoolean) {
        com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().setSpeakerOn(paramBoolean);
        cache.put(Key.SpakerOn, paramBoolean);
    }

    public boolean isSpakerOn() {
        Object val = cache.get(Key.SpakerOn);
        if (val == null) {
            // Reads isSpeakerOn from the preferences but caches it under SpakerOn, the key
            // setSpakerOn also writes.
            val = com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isSpeakerOn();
            cache.put(Key.SpakerOn, val);
        }
        return ((Boolean) (val != null ? val : true)).booleanValue();
    }
    
    /**
     * 设置是否使用自己的头像和昵称
     */
    public void setUsingOwnAvater(boolean ownAvater){
    	// Not cached, unlike the tone, vibrate and speaker flags, so the getter below reads the
    	// preference on each call.
    	com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().setUsingOwnAvatar(ownAvater);
    }
    public boolean IsUsingOwnAvater(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isUsingOwnAvatar();
    }

    /**
     * 设置是否使用自己头像作为群聊头像
     */
    public void setUsingOwnGroupAvater(boolean ownGroupAvater){
    	com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().setUsingOwnGroupAvatar(ownGroupAvater);
    }
    public boolean IsUsingOwnGroupAvater(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isUsingOwnGroupAvatar();
    }
    
    /**
     * 设置是否在没网络时,使用自己的头像和昵称
     */
    public void setUsingOwnAvaterWhenNoNet(boolean useOwnAvaterWhenNoNet){
    	com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().setUsingOwnAvatarWhenNoNet(useOwnAvaterWhenNoNet);
    }
    public boolean isUsingOwnAvaterWhenNoNet(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isUsingOwnAvatarWhenNoNet();
    }

    public boolean isMsgNotifyAllowed() {
        // The notify, sound, vibrate and speaker-opened checks call their own preference getters
        // and bypass the cache.
        return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isMsgNotifyAllowed();
    }

    public boolean isMsgSoundAllowed() {
        return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isMsgSoundAllowed();
    }

    public boolean isMsgVibrateAllowed() {
        return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isMsgVibrateAllowed();
    }

    public boolean isSpeakerOpened() {
        return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isSpeakerOpened();
    }

    public String getGroupsVersion(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().getGroupsVersion();
    }

    public String getContactsVersion(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().getContactsVersion();
    }

    public boolean IsFirstGetGroupList(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isFirstGetGroupList();
    }
    
    public boolean IsFirstGetContactList(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().isFirstGetContactList();
    }

    public String getChatUseType(){
    	return com.pelmevex.app74590.easemob.utils.HXPreferenceUtils.getInstance().getChatUseType();
    }

    enum Key {
        VibrateAndPlayToneOn, VibrateOn, PlayToneOn, SpakerOn, DisabledGroups, DisabledIds
    }
}
