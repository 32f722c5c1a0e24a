package com.pelmevex.app74590.entity.gift;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/** The answer of gift/list: the gifts that can be given and the signed-in user's gold. */
public class GiftDialogApiEntity extends BaseEntity<GiftDialogApiEntity.DataEntity> {

    public static class DataEntity {
        private List<GiftDialogEntity> gifts;
        private String gold;

        public List<GiftDialogEntity> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftDialogEntity> gifts) {
            this.gifts = gifts;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
