/*
 * One editing session's profile is carried as flat fields that the editor fills and sends. The
 * only nested values are the photo list, the tag list and the AudioInfoEntity voice. Choice fields
 * are ints, the birthday is a double, and sync_avatar, privacy_status and basicModify are flags
 * kept beside the data. Accessors store and return values unchanged, so any range check on height,
 * options or birthday happens outside this class.
 */
package com.qianfanyun.base.entity.my;

import java.util.ArrayList;
import java.util.List;

/**
 * The dating profile as the editor sends it (meet/edit-info): photos (and the ids of deleted ones),
 * avatar, voice, declaration, tags, and the basic info as option values (gender, height, ...), the
 * birthday in seconds; basicModify: the basic info changed.
 */
public class EditInfoEntity {
    /**
     * photos and tags start as empty lists, so an entity built before loading can be iterated at
     * once. Their getters return these same lists, so adding to a result changes the entity.
     */
    private List<PhotoInfoEntity> photos = new ArrayList<>();
    /**
     * A single string, not a list; the class leaves its format to whoever builds it.
     */
    private String photo_del_ids;
    private String meet_avatar;
    private int sync_avatar;
    /**
     * Starts null, unlike the lists, so a profile edited without a voice reads as null here.
     */
    private AudioInfoEntity audio;
    private String declaration;
    private String nickname;
    private String remark;
    private String habitation;
    private List<TagsData> tags = new ArrayList<>();
    private int privacy_status;
    /**
     * Starts at -1 while every other int field starts at 0, so a new entity's gender reads -1
     * until set and differs from the int default.
     */
    private int gender = -1;
    /**
     * A double, so fractional seconds fit; it reads 0.0 until set.
     */
    private double birthday;
    /**
     * height through marital_status are ints, each 0 until set. The setters accept any int.
     */
    private int height;
    private int weight;
    private int education;
    private int job;
    private int income;
    private int house;
    private int car;
    private int marital_status;
    /**
     * The want_ fields are ints like the options above and each starts at 0. want_age is a single
     * int, not a pair of bounds.
     */
    private int want_gender;
    private int want_age;
    private int want_height;
    private int want_income;
    /**
     * Defaults to false. No setter here changes it, so it stays false after basic-info setters run
     * unless setBasicModify(true) is called too.
     */
    private boolean basicModify;

    public List<PhotoInfoEntity> getPhotos() { return photos; }
    public void setPhotos(List<PhotoInfoEntity> photos) { this.photos = photos; }
    public String getPhoto_del_ids() { return photo_del_ids; }
    public void setPhoto_del_ids(String photo_del_ids) { this.photo_del_ids = photo_del_ids; }
    public String getMeet_avatar() { return meet_avatar; }
    public void setMeet_avatar(String meet_avatar) { this.meet_avatar = meet_avatar; }
    public int getSync_avatar() { return sync_avatar; }
    public void setSync_avatar(int sync_avatar) { this.sync_avatar = sync_avatar; }
    public AudioInfoEntity getAudio() { return audio; }
    public void setAudio(AudioInfoEntity audio) { this.audio = audio; }
    public String getDeclaration() { return declaration; }
    public void setDeclaration(String declaration) { this.declaration = declaration; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getHabitation() { return habitation; }
    public void setHabitation(String habitation) { this.habitation = habitation; }
    public List<TagsData> getTags() { return tags; }
    public void setTags(List<TagsData> tags) { this.tags = tags; }
    public int getPrivacy_status() { return privacy_status; }
    public void setPrivacy_status(int privacy_status) { this.privacy_status = privacy_status; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public double getBirthday() { return birthday; }
    public void setBirthday(double birthday) { this.birthday = birthday; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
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
    public int getWant_gender() { return want_gender; }
    public void setWant_gender(int want_gender) { this.want_gender = want_gender; }
    public int getWant_age() { return want_age; }
    public void setWant_age(int want_age) { this.want_age = want_age; }
    public int getWant_height() { return want_height; }
    public void setWant_height(int want_height) { this.want_height = want_height; }
    public int getWant_income() { return want_income; }
    public void setWant_income(int want_income) { this.want_income = want_income; }
    public boolean isBasicModify() { return basicModify; }
    public void setBasicModify(boolean basicModify) { this.basicModify = basicModify; }
}
