/*
 * Models a two-part response. Under code and msg sits DataBeanX, which pairs a CountBean of five
 * tallies with a ListBean that wraps a list of DataBean entries. A reader walks getData(), then
 * getCount() for the tallies or getList().getData() for the entries, and each step may yield null
 * if that level was never set. Every accessor only stores or returns a field, so nothing here
 * keeps the tallies in step with the list length.
 */
package com.quavotix.bean;

import java.util.List;

public class PingJiaPingFenActivityBean {

    private int code;
    private String msg;
    /**
     * DataBeanX is a different class from ListBean.DataBean, so references must name the right
     * nesting level.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Groups the tallies and the entry list. Either one may be null independently of the other.
     */
    public static class DataBeanX {
        private CountBean count;
        private ListBean list;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * All five tallies are Strings, so comparing or summing them needs parsing first. For
         * example, count_good "3" joined with count_bad "2" using + gives "32", while the parsed
         * sum is 5.
         */
        public static class CountBean {
            private String count_all;
            private String count_have_countent;
            private String count_good;
            private String count_medium;
            private String count_bad;

            public String getCount_all() {
                return count_all;
            }

            public void setCount_all(String count_all) {
                this.count_all = count_all;
            }

            public String getCount_have_countent() {
                return count_have_countent;
            }

            public void setCount_have_countent(String count_have_countent) {
                this.count_have_countent = count_have_countent;
            }

            public String getCount_good() {
                return count_good;
            }

            public void setCount_good(String count_good) {
                this.count_good = count_good;
            }

            public String getCount_medium() {
                return count_medium;
            }

            public void setCount_medium(String count_medium) {
                this.count_medium = count_medium;
            }

            public String getCount_bad() {
                return count_bad;
            }

            public void setCount_bad(String count_bad) {
                this.count_bad = count_bad;
            }
        }

        /**
         * Adds one more level, so entries sit at getList().getData() rather than directly under
         * DataBeanX.
         */
        public static class ListBean {
            /**
             * The list reference is returned as is. Iterating a null list throws
             * NullPointerException, while an empty list just runs zero times.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Per-entry record holding avatar, username, cretetime, and the same type, content,
             * evaluation_* strings and images list as PingJiaCenterActivityBean.DataBean. The two
             * classes share no supertype, so values move between them only by copying each field.
             */
            public static class DataBean {
                private String avatar;
                private String username;
                /**
                 * cretetime is text, so any ordering by time is left to the caller and depends on
                 * the string format.
                 */
                private String cretetime;
                private String type;
                private String content;
                private String evaluation_true_description;
                private String evaluation_service_skill;
                private String evaluation_service_attitude;
                /**
                 * getImages hands back this same list, not a copy, so edits through it change the
                 * entry.
                 */
                private List<String> images;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getCretetime() {
                    return cretetime;
                }

                public void setCretetime(String cretetime) {
                    this.cretetime = cretetime;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getEvaluation_true_description() {
                    return evaluation_true_description;
                }

                public void setEvaluation_true_description(String evaluation_true_description) {
                    this.evaluation_true_description = evaluation_true_description;
                }

                public String getEvaluation_service_skill() {
                    return evaluation_service_skill;
                }

                public void setEvaluation_service_skill(String evaluation_service_skill) {
                    this.evaluation_service_skill = evaluation_service_skill;
                }

                public String getEvaluation_service_attitude() {
                    return evaluation_service_attitude;
                }

                public void setEvaluation_service_attitude(String evaluation_service_attitude) {
                    this.evaluation_service_attitude = evaluation_service_attitude;
                }

                public List<String> getImages() {
                    return images;
                }

                public void setImages(List<String> images) {
                    this.images = images;
                }
            }
        }
    }
}
