/*
 * Gathers what the viewer gets for one dating profile. It holds int status flags, texts, and
 * nested types for the basic info as display strings (UserInfo), which rows are shown
 * (UserInfoStatus), the option lists behind choice fields (ListOptionsEntity holding
 * OptionsEntity), completeness (ProfilePercent) and likers. AudioInfoEntity, PhotoInfoEntity,
 * TagsData and UserTagEntity fill the voice, photos, tags and auths. Accessors only store and
 * return, and nothing checks one flag against another. The collections and audio start as empty
 * objects, while auths, list, list_visible and profile_percent start null.
 */
package com.qianfanyun.base.entity.my;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's dating profile (meet/user-info) as another user sees it: photos, voice, declaration,
 * tags, basic info and what the viewer may see of it (join, friend, privacy, review and VIP states).
 */
public class MakeFriendsData {
    /**
     * join_status and join_status_me are two independent ints, each 0 until set; nothing here
     * derives one from the other.
     */
    private int join_status;
    private int join_status_me;
    private int is_friend;
    private int privacy_status;
    /**
     * Starts at -1, not 0 like the other status ints, so a reply that never sets it still differs
     * from a value of 0.
     */
    private int review_status_me = -1;
    /**
     * admin_need_vip and is_meet_vip are stored separately. Any rule that combines them is applied
     * by callers, not here.
     */
    private int admin_need_vip;
    private int is_meet_vip;
    /**
     * A count kept apart from photos, so it can differ from photos.size(). For example, 5
     * alongside a list of 3 entries is stored as given.
     */
    private int photos_num;
    private int declaration_status;
    /**
     * Null until set, so reading getPercent_int() needs a null check first.
     */
    private ProfilePercent profile_percent;
    private int sync_avatar;
    private int open_meet_app;
    private String declaration;
    private String distance;
    private String nickname;
    private String meet_avatar;
    /**
     * Starts as an empty list, so an unfilled reply gives no recommended nicknames rather than
     * null.
     */
    private List<String> nickname_recommend = new ArrayList<>();
    /**
     * Starts as a new AudioInfoEntity, so getAudio returns an object even when no voice was set.
     * Its url is then null and attach_time 0, so test those fields rather than the reference.
     */
    private AudioInfoEntity audio = new AudioInfoEntity();
    /**
     * photos and tags start as empty lists, and their getters return these same lists.
     */
    private List<PhotoInfoEntity> photos = new ArrayList<>();
    private List<TagsData> tags = new ArrayList<>();
    /**
     * auths, list and list_visible start null, unlike the lists around them, so each needs a null
     * check before use.
     */
    private UserTagEntity auths;
    private UserInfo list;
    private UserInfoStatus list_visible;
    /**
     * Starts empty, so a profile with no option lists yields an empty list. likers below starts
     * empty the same way.
     */
    private List<ListOptionsEntity> list_options = new ArrayList<>();
    private List<Liker> likers = new ArrayList<>();

    public int getJoin_status() { return join_status; }
    public void setJoin_status(int join_status) { this.join_status = join_status; }
    public int getJoin_status_me() { return join_status_me; }
    public void setJoin_status_me(int join_status_me) { this.join_status_me = join_status_me; }
    public int getIs_friend() { return is_friend; }
    public void setIs_friend(int is_friend) { this.is_friend = is_friend; }
    public int getPrivacy_status() { return privacy_status; }
    public void setPrivacy_status(int privacy_status) { this.privacy_status = privacy_status; }
    public int getReview_status_me() { return review_status_me; }
    public void setReview_status_me(int review_status_me) { this.review_status_me = review_status_me; }
    public int getAdmin_need_vip() { return admin_need_vip; }
    public void setAdmin_need_vip(int admin_need_vip) { this.admin_need_vip = admin_need_vip; }
    public int getIs_meet_vip() { return is_meet_vip; }
    public void setIs_meet_vip(int is_meet_vip) { this.is_meet_vip = is_meet_vip; }
    public int getPhotos_num() { return photos_num; }
    public void setPhotos_num(int photos_num) { this.photos_num = photos_num; }
    public int getDeclaration_status() { return declaration_status; }
    public void setDeclaration_status(int declaration_status) { this.declaration_status = declaration_status; }
    public ProfilePercent getProfile_percent() { return profile_percent; }
    public void setProfile_percent(ProfilePercent profile_percent) { this.profile_percent = profile_percent; }
    public int getSync_avatar() { return sync_avatar; }
    public void setSync_avatar(int sync_avatar) { this.sync_avatar = sync_avatar; }
    public int getOpen_meet_app() { return open_meet_app; }
    public void setOpen_meet_app(int open_meet_app) { this.open_meet_app = open_meet_app; }
    public String getDeclaration() { return declaration; }
    public void setDeclaration(String declaration) { this.declaration = declaration; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getMeet_avatar() { return meet_avatar; }
    public void setMeet_avatar(String meet_avatar) { this.meet_avatar = meet_avatar; }
    public List<String> getNickname_recommend() { return nickname_recommend; }
    public void setNickname_recommend(List<String> nickname_recommend) { this.nickname_recommend = nickname_recommend; }
    public AudioInfoEntity getAudio() { return audio; }
    public void setAudio(AudioInfoEntity audio) { this.audio = audio; }
    public List<PhotoInfoEntity> getPhotos() { return photos; }
    public void setPhotos(List<PhotoInfoEntity> photos) { this.photos = photos; }
    public List<TagsData> getTags() { return tags; }
    public void setTags(List<TagsData> tags) { this.tags = tags; }
    public UserTagEntity getAuths() { return auths; }
    public void setAuths(UserTagEntity auths) { this.auths = auths; }
    public UserInfo getList() { return list; }
    public void setList(UserInfo list) { this.list = list; }
    public UserInfoStatus getList_visible() { return list_visible; }
    public void setList_visible(UserInfoStatus list_visible) { this.list_visible = list_visible; }
    public List<ListOptionsEntity> getList_options() { return list_options; }
    public void setList_options(List<ListOptionsEntity> list_options) { this.list_options = list_options; }
    public List<Liker> getLikers() { return likers; }
    public void setLikers(List<Liker> likers) { this.likers = likers; }

    /** The basic info, as display texts. */
    public static class UserInfo {
        /**
         * Every field is a String, including age, height and weight. They hold display text, so
         * any numeric use needs parsing, and a missing value reads as null.
         */
        private String gender;
        private String age;
        private String constellation;
        private String birthday;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        private String habitation;
        private String remark;
        private String want_gender;
        private String want_age;
        private String want_height;
        private String want_income;

        public String getGender() { return gender; }
        public void setGender(String gender) { this.gender = gender; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getConstellation() { return constellation; }
        public void setConstellation(String constellation) { this.constellation = constellation; }
        public String getBirthday() { return birthday; }
        public void setBirthday(String birthday) { this.birthday = birthday; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
        public String getWeight() { return weight; }
        public void setWeight(String weight) { this.weight = weight; }
        public String getEducation() { return education; }
        public void setEducation(String education) { this.education = education; }
        public String getJob() { return job; }
        public void setJob(String job) { this.job = job; }
        public String getIncome() { return income; }
        public void setIncome(String income) { this.income = income; }
        public String getHouse() { return house; }
        public void setHouse(String house) { this.house = house; }
        public String getCar() { return car; }
        public void setCar(String car) { this.car = car; }
        public String getMarital_status() { return marital_status; }
        public void setMarital_status(String marital_status) { this.marital_status = marital_status; }
        public String getHabitation() { return habitation; }
        public void setHabitation(String habitation) { this.habitation = habitation; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public String getWant_gender() { return want_gender; }
        public void setWant_gender(String want_gender) { this.want_gender = want_gender; }
        public String getWant_age() { return want_age; }
        public void setWant_age(String want_age) { this.want_age = want_age; }
        public String getWant_height() { return want_height; }
        public void setWant_height(String want_height) { this.want_height = want_height; }
        public String getWant_income() { return want_income; }
        public void setWant_income(String want_income) { this.want_income = want_income; }
    }

    /** Which basic-info rows the user shows (1) or hides (0). */
    public static class UserInfoStatus {
        /**
         * Each flag starts at 1, so an object built without data shows every row. Only these eight
         * rows have a flag; gender, age, height and the other rows have no show or hide setting
         * here.
         */
        private int constellation = 1;
        private int weight = 1;
        private int education = 1;
        private int job = 1;
        private int income = 1;
        private int house = 1;
        private int car = 1;
        private int marital_status = 1;

        public int getConstellation() { return constellation; }
        public void setConstellation(int constellation) { this.constellation = constellation; }
        public int getWeight() { return weight; }
        public void setWeight(int weight) { this.weight = weight; }
        public int getEducation() { return education; }
        public void setEducation(int education) { this.education = education; }
        public int getJob() { return job; }
        public void setJob(int job) { this.job = job; }
        public int getIncome() { return income; }
        public void setIncome(int income) { this.income = income; }
        public int getHouse() { return house; }
        public void setHouse(int house) { this.house = house; }
        public int getCar() { return car; }
        public void setCar(int car) { this.car = car; }
        public int getMarital_status() { return marital_status; }
        public void setMarital_status(int marital_status) { this.marital_status = marital_status; }
    }

    /** A basic-info field that is picked from options (name: the field). */
    public static class ListOptionsEntity {
        private String name;
        /** The row's title in the dating filter. */
        private String desc;

        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        /**
         * Starts as an empty list, so a field without options gives an empty list rather than
         * null, unless null is set.
         */
        private List<OptionsEntity> options = new ArrayList<>();

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<OptionsEntity> getOptions() { return options; }
        public void setOptions(List<OptionsEntity> options) { this.options = options; }
    }

    public static class OptionsEntity {
        private String name;
        /**
         * val is a String, so comparing it with an int option value needs a conversion; for
         * example, "3" does not equal 3 until one side is converted.
         */
        private String val;
        /** In the dating filter: the chip's text, its row's title, and 1 for the picked chip. */
        private String text;
        private String desc;
        /**
         * 0 until set, which leaves a chip unpicked.
         */
        private int enable;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public int getEnable() { return enable; }
        public void setEnable(int enable) { this.enable = enable; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getVal() { return val; }
        public void setVal(String val) { this.val = val; }
    }

    /** How complete the profile is (percent_int out of 100). */
    public static class ProfilePercent {
        /**
         * An int, so it holds whole percents only, for example 85 for 85 percent. Nothing here
         * clamps it to the 0 to 100 range.
         */
        private int percent_int;

        public int getPercent_int() { return percent_int; }
        public void setPercent_int(int percent_int) { this.percent_int = percent_int; }
    }

    /** A user who liked this profile. */
    public static class Liker {
        /**
         * uid reads 0 and avatar reads null until set.
         */
        private int uid;
        private String avatar;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
    }
}
