package com.pelmevex.app74590.entity;

/** A giver of gifts to a dating user, with their place in the user's popularity ranking. */
public class UserSend {
    private int user_id;
    private String username;
    private String avatar;
    private String rank;
    private int gold;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getRank() { return rank; }
    public void setRank(String rank) { this.rank = rank; }
    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }
}
