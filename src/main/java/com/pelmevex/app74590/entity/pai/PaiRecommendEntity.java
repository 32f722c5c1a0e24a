package com.pelmevex.app74590.entity.pai;

import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/**
 * The feed home's answer (pai/recommend) and a page of the newest items (pai/dynamic): the top ads,
 * the recommended topics, the hot bar and the feed items.
 */
public class PaiRecommendEntity {
    public int ret;
    public String text;
    public DataEntity data;

    public int getRet() {
        return ret;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public List<TopAdEntity> top_ad;
        public List<TopicsEntity> topics;
        public List<BarEntity> bar;
        public boolean close_topics_cover;
        public List<InfoFlowPaiEntity> list;
        /** A topic's page (pai/topic-items): the topic's name. */
        public String name;

        public List<TopAdEntity> getTop_ad() {
            return top_ad;
        }

        public List<TopicsEntity> getTopics() {
            return topics;
        }

        public List<BarEntity> getBar() {
            return bar;
        }

        public boolean isClose_topics_cover() {
            return close_topics_cover;
        }

        public List<InfoFlowPaiEntity> getList() {
            return list;
        }

        /** An ad of the carousel: its picture and the link it opens. */
        public static class TopAdEntity {
            public int id;
            public String title;
            public String image;
            public String direct;
        }

        /** A recommended topic. */
        public static class TopicsEntity {
            public int id;
            public String name;
            public String cover;
            public int join_num;
        }

        /** A place of the hot bar (the most active users). */
        public static class BarEntity {
            public int uid;
            public String nickname;
            public String avatar;
            public int num;
        }
    }
}
