/*
 * Contact model that adds a lazily computed initial letter and an avatar string to the SDK
 * contact; identity is decided by username alone.
 */
package com.pelmevex.app74590.easemob.domain;

import com.hyphenate.chat.EMContact;

public class EaseUser extends EMContact{

    /**
     * contact initial letter
     */
    protected String initialLetter;
    /**
     * avatar
     */
    protected String avatar;

    public EaseUser(String username){
        this.username = username;
    }

    public String getInitialLetter() {
        // Computed on first request by EaseCommonUtils.setUserInitialLetter. If that leaves the
        // field null, null is returned and the computation runs again on the next call.
        if(initialLetter == null){
            com.pelmevex.app74590.easemob.utils.EaseCommonUtils.setUserInitialLetter(this);
        }
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int hashCode() {
        // Based only on username so it agrees with equals. A RobotUser with the same username is
        // equal to a plain EaseUser.
        return 17 * getUsername().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(o == null){
            return false;
        }

        if(!(o instanceof EaseUser)){
            return false;
        }

        return (getUsername().equals(((EaseUser)o).getUsername()));
    }

    @Override
    public String toString() {
        return nick == null ? username : nick;
    }

}
