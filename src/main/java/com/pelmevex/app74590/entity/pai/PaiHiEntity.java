/*
 * Wraps a nested holder for one greeting: an int id paired with its text.
 */
package com.pelmevex.app74590.entity.pai;

/** The greetings one may send a user. */
public class PaiHiEntity {

    public static class PaiHiData {
        /**
         * id is a primitive int, so a greeting without one reads as 0.
         */
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
