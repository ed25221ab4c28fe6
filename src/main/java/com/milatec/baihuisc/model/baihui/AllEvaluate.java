/*
 * All reviews of a goods: count gives how many reviews sit at each level, and list holds each
 * review with avatar, nickname, content, level and attached pictures. Only getters are declared.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 商品全部评价
 */
public class AllEvaluate {

    private CountBean count;
    private List<ListBean> list;

    public CountBean getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 各级评价数量
     */
    public static class CountBean {

        /**
         * Counts per level are strings; parse them before summing, e.g. best "3" plus better "2"
         * gives 5 only after conversion.
         */
        private String best;
        private String better;
        private String bad;

        public String getBest() {
            return best;
        }

        public String getBetter() {
            return better;
        }

        public String getBad() {
            return bad;
        }
    }

    public static class ListBean {

        private String avatar_path;
        private String nickname;
        private String content;
        private String level;
        /**
         * Null unless filled, so guard it before iterating.
         */
        private List<PicturesBean> pictures;

        public String getAvatar_path() {
            return avatar_path;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getLevel() {
            return level;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public static class PicturesBean {

            /**
             * Each picture carries just one abs_url string.
             */
            private String abs_url;

            public String getAbs_url() {
                return abs_url;
            }
        }
    }
}
