/*
 * Models a reply whose "lists" key holds entries, each with create, start and end times in both
 * int and string form, an images string, a jump URI, a title, a weight and several integer ids and
 * codes. Gson fills the fields from the annotated keys. Most accessors return stored values
 * unchanged. The jumpUri and title getters turn null into an empty string, while toString prints
 * the raw fields.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBanner extends BaseData {

    @SerializedName("lists")
    private List<ListsBean> lists;

    /**
     * Null when the reply lacks the "lists" key, so callers that iterate it must check first.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One entry; absent int keys leave 0 and absent string keys leave null.
     */
    public static class ListsBean {

        @SerializedName("applyScope")
        private int applyScope;
        @SerializedName("corpId")
        private int corpId;
        /**
         * Creation time arrives twice, as an int and as a string, each from its own key; nothing
         * here keeps the pair consistent.
         */
        @SerializedName("createTimeInt")
        private int createTimeInt;
        @SerializedName("createTimeStr")
        private String createTimeStr;
        @SerializedName("createUser")
        private int createUser;
        @SerializedName("endTimeInt")
        private int endTimeInt;
        @SerializedName("endTimeStr")
        private String endTimeStr;
        @SerializedName("id")
        private int id;
        /**
         * Kept as one string as received; nothing here splits it.
         */
        @SerializedName("images")
        private String images;
        @SerializedName("jumpUri")
        private String jumpUri;
        @SerializedName("location")
        private int location;
        /**
         * The start and end times are separate int and string pairs, each from its own key, like
         * the creation time.
         */
        @SerializedName("startTimeInt")
        private int startTimeInt;
        @SerializedName("startTimeStr")
        private String startTimeStr;
        @SerializedName("termChannel")
        private int termChannel;
        @SerializedName("title")
        private String title;
        /**
         * Exposed as received; this class does no ordering by weight.
         */
        @SerializedName("weight")
        private int weight;

        public int getApplyScope() {
            return applyScope;
        }

        public void setApplyScope(int applyScope) {
            this.applyScope = applyScope;
        }

        public int getCorpId() {
            return corpId;
        }

        public void setCorpId(int corpId) {
            this.corpId = corpId;
        }

        public int getCreateTimeInt() {
            return createTimeInt;
        }

        public void setCreateTimeInt(int createTimeInt) {
            this.createTimeInt = createTimeInt;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getEndTimeInt() {
            return endTimeInt;
        }

        public void setEndTimeInt(int endTimeInt) {
            this.endTimeInt = endTimeInt;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        /**
         * Returns "" instead of null, so callers can call isEmpty() without a null check, while
         * the stored field stays null.
         */
        public String getJumpUri() {
            return jumpUri == null ? "" : jumpUri;
        }

        /**
         * A null passed here still reads back as "" through getJumpUri.
         */
        public void setJumpUri(String jumpUri) {
            this.jumpUri = jumpUri;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public int getStartTimeInt() {
            return startTimeInt;
        }

        public void setStartTimeInt(int startTimeInt) {
            this.startTimeInt = startTimeInt;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public int getTermChannel() {
            return termChannel;
        }

        public void setTermChannel(int termChannel) {
            this.termChannel = termChannel;
        }

        /**
         * Turns null into "" the same way getJumpUri does.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Reads the fields directly rather than through the getters, so a missing jumpUri or title
         * prints as null here even though its getter returns "".
         */
        @Override
        public String toString() {
            return "ListsBean{" +
                    "applyScope=" + applyScope +
                    ", corpId=" + corpId +
                    ", createTimeInt=" + createTimeInt +
                    ", createTimeStr='" + createTimeStr + '\'' +
                    ", createUser=" + createUser +
                    ", endTimeInt=" + endTimeInt +
                    ", endTimeStr='" + endTimeStr + '\'' +
                    ", id=" + id +
                    ", images='" + images + '\'' +
                    ", jumpUri='" + jumpUri + '\'' +
                    ", location=" + location +
                    ", startTimeInt=" + startTimeInt +
                    ", startTimeStr='" + startTimeStr + '\'' +
                    ", termChannel=" + termChannel +
                    ", title='" + title + '\'' +
                    ", weight=" + weight +
                    '}';
        }
    }
}
