package com.pelmevex.app74590.util;

import config.AppSettings;

/**
 * The site's forum settings, from the server's base settings (AppSettings).
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The order of the forum home's first board tab ("hits", "postdate" or "lastpost"); "" for the default. */
    public String getForumSortType() {
        return AppSettings.getInstance().getForumSortType();
    }

    /** 0: publishing opens the editor at once; else the board is chosen first. */
    public int getPublishMode() {
        return AppSettings.getInstance().getPublishStyle();
    }

    /** The thread types of the default board as JSON (ThemeTypeEntity), or "". */
    public String getThemeTypeJson() {
        return AppSettings.getInstance().getThemeTypeJson();
    }

    /** 1: the feed home hides its row of entries. */
    public int getHidePaiBlock() {
        return AppSettings.getInstance().getHidePaiBlock();
    }

    /** 0: the feed home's friend entries open the app's friend screens; else getFriendBlockUrl(). */
    public int getFriendBlockType() {
        return AppSettings.getInstance().getFriendBlockType();
    }

    public String getFriendBlockUrl() {
        return AppSettings.getInstance().getFriendBlockUrl();
    }

    public boolean isRadarEnabled() {
        return AppSettings.getInstance().getRadarEnabled() == 1;
    }

    /** The site's name for its coins. */
    public String getGoldName() {
        return AppSettings.getInstance().getGoldName();
    }

    public Config getConfig() {
        return Config.INSTANCE;
    }

    /** The gold settings of the server's base settings. */
    public static class Config {
        private static final Config INSTANCE = new Config();

        /** 1: gold can be bought. */
        public int getOpen_buy_gold() {
            return AppSettings.getInstance().getOpenBuyGold();
        }

        /** The page that tells how to earn gold. */
        public String getGold_url() {
            return AppSettings.getInstance().getGoldUrl();
        }
    }

    /** The most pictures a block of a post takes. */
    public int getMaxSelectCount() {
        return AppSettings.getInstance().getForumImageMax();
    }
}
