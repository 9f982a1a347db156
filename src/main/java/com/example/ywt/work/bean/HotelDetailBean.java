/*
 * The nested DataBean gives a room's photo, type and price as read-only Strings. FuWuFragment
 * loads a list of them into its adapter.
 */
package com.example.ywt.work.bean;

public class HotelDetailBean {
    public static class DataBean {
        private String roomPhoto;
        private String roomType;
        private String roomPrice;
        public String getRoomPhoto() { return roomPhoto; }
        public String getRoomType() { return roomType; }
        public String getRoomPrice() { return roomPrice; }
    }
}
