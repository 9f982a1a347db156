/*
 * The nested DataBean holds four Strings for a notice: its title, publish time, top marker and
 * path. HomePageFragment.loadNotices passes a list of these beans to its notice adapter.
 */
package com.example.ywt.work.bean;

public class GongGaoDetailBean {
    public static class DataBean {
        private String noticeTitle;
        private String publishTime;
        private String noticeTop;
        private String noticePath;
        public String getNoticeTitle() { return noticeTitle; }
        public String getPublishTime() { return publishTime; }
        public String getNoticeTop() { return noticeTop; }
        public String getNoticePath() { return noticePath; }
    }
}
