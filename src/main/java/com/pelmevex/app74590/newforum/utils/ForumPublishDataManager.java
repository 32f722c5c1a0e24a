/*
 * Keeps one PublishInitConfig for the whole process. getInstance creates the holder on its first
 * call and returns the same object afterwards, so a config stored by one caller is seen by all
 * others.
 */
package com.pelmevex.app74590.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {

    private static ForumPublishDataManager forumPublishDataManager;
    public PublishInitConfig publishInitConfig;
    private ForumPublishDataManager(){

    }

    public static ForumPublishDataManager getInstance(){
        if(forumPublishDataManager==null){
            forumPublishDataManager=new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }



}
