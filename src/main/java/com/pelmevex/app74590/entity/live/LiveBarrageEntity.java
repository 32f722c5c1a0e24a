/*
 * A plain data holder whose public fields are all set by the single constructor and can still be
 * changed afterwards; the type value decides whether a row is read as a bullet or as a gift.
 */
package com.pelmevex.app74590.entity.live;

/** One row of a live room's chat list: a bullet (type 0) or a gift (type 1). */
public class LiveBarrageEntity {
    public static final int TYPE_BULLET = 0;
    public static final int TYPE_GIFT = 1;

    public Integer id;
    public int type;
    public Integer room_id;
    public String level;
    public String username;
    public String content;
    public String cover;
    public String avatar;
    public long num;
    public Integer uid;

    /**
     * Stores every argument as given, with no checks, so type may hold a value other than the two
     * constants.
     */
    public LiveBarrageEntity(Integer id, int type, Integer room_id, String level, String username, String content,
                             String cover, String avatar, long num, Integer uid) {
        this.id = id;
        this.type = type;
        this.room_id = room_id;
        this.level = level;
        this.username = username;
        this.content = content;
        this.cover = cover;
        this.avatar = avatar;
        this.num = num;
        this.uid = uid;
    }
}
