package com.pelmevex.app74590.entity.my;

/** The basic info a user gave on the dating guide: avatar (header), sex (as shown: 男, 女, 保密) and birthday. */
public class BasicInfoEntity {
    private String header;
    private String sex;
    private String birthday;
    private String nickname;

    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
