/*
 * Help documents held as a list of entries, each an id with a question title and answer content.
 * Getters and setters pass references straight through, so a list given to setList is shared, not
 * copied.
 */
package com.milatec.baihuisc.model.artical;

import java.util.List;

/**
 * Help documents of a kind (Article/helpDocuments): questions and their answers.
 */
public class HelpDocumentsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The id is a string, so equality checks must use equals, not ==.
         */
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
