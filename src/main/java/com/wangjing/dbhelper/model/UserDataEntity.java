/*
 * Holds the signed-in user's data as plain fields with getters and setters and no logic. The
 * accessors keep the snake_case field names (getUser_id, getIm_id), and no setter converts, trims
 * or checks a value: each stores what it is given, null included.
 */
package com.wangjing.dbhelper.model;

/**
 * The signed-in user as the server returns it (login, register, bind) and as the account store keeps it.
 */
public class UserDataEntity {
    /**
     * user_id and gender are ints, so a user object built without them reads 0 for both, not null.
     */
    private int user_id;
    private String username;
    private String nickname;
    private String avatar;
    private String phone;
    private String email;
    private String sign;
    private String birthday;
    private int gender;
    /**
     * token and password are stored exactly as set; unlike UserLoginEntity, no encoding is applied
     * to the password here.
     */
    private String token;
    private String im_id;
    private String country;
    private String intelcode;
    private String password;
    private String reg_code;
    private String t_uid;
    /**
     * is_party_member is an int flag that reads 0 when unset; the code here does not fix which
     * other values it takes.
     */
    private int is_party_member;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    /**
     * birthday is kept as a String and is never parsed, so its format is whatever the caller
     * stored.
     */
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getIm_id() { return im_id; }
    public void setIm_id(String im_id) { this.im_id = im_id; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getIntelcode() { return intelcode; }
    public void setIntelcode(String intelcode) { this.intelcode = intelcode; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getReg_code() { return reg_code; }
    public void setReg_code(String reg_code) { this.reg_code = reg_code; }
    public String getT_uid() { return t_uid; }
    public void setT_uid(String t_uid) { this.t_uid = t_uid; }
    public int getIs_party_member() { return is_party_member; }
    public void setIs_party_member(int is_party_member) { this.is_party_member = is_party_member; }
}
